/*
 * Binds an EditButtonsViewModel to a screen made of a coordinator layout, a toolbar and a
 * RecyclerView of icon items. setVariable stores the view model, sets a dirty bit and asks for a
 * rebind. Change notices from the observed icon list or view model reach onFieldChange, which sets
 * more bits. executeBindings reads and clears the bits and hands the list and its item binding to
 * the RecyclerView adapter. A toolbar click returns through onViewClick and calls navigateBack.
 * Bit 1 marks the icon list, bit 2 the view model and bit 4 a full invalidation.
 */
package com.torvoro.android.databinding;

import com.torvoro.android.Helpers;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableArrayList;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.torvoro.android.BR;
import com.torvoro.android.R;
import com.torvoro.android.generated.callback.OnClickListener;
import com.torvoro.android.ui.buttons.edit.EditButtonsViewModel;


import me.tatarka.bindingcollectionadapter2.OnItemBind;

public class ActivityButtonIconBindingImpl extends ActivityButtonIconBinding implements com.torvoro.android.generated.callback.OnClickListener.Listener {

    @NonNull
    public final CoordinatorLayout coordinatorLayout;
    @Nullable
    public final View.OnClickListener mCallback2;
    /**
     * Starts at -1, with every bit set, until invalidateAll in the constructor replaces it with 4.
     */
    public long mDirtyFlags = -1L;
    @NonNull
    public final Toolbar toolbar;

    public ActivityButtonIconBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, null));
    }

    private ActivityButtonIconBindingImpl(DataBindingComponent bindingComponent, View root,
            Object[] bindings) {
        // mapBindings filled three slots: 0 is the coordinator, 1 the toolbar and 2 the icon list.
        // The 2 here is the number of observed local fields.
        super(bindingComponent, root, 2, (RecyclerView) bindings[2]);
        this.iconsList.setTag(null);
        this.coordinatorLayout = (CoordinatorLayout) bindings[0];
        this.coordinatorLayout.setTag(null);
        this.toolbar = (Toolbar) bindings[1];
        this.toolbar.setTag(null);
        // This tag lets the data binding library look the binding up from its root view.
        root.setTag(R.id.dataBinding, this);
        // The single click callback carries source id 1 into onViewClick.
        this.mCallback2 = new OnClickListener(this, 1);
        // A full invalidation makes the first executeBindings build the adapter and attach the
        // toolbar listener.
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        // The flags are copied and zeroed in one locked step, so bits set while binding runs wait
        // for the next pass.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        ObservableArrayList observableArrayList = null;
        OnItemBind itemBinding = null;
        EditButtonsViewModel viewModel = this.mViewModel;
        // Any set bit refreshes the list. With no view model the list and item binding stay null,
        // and registering null in slot 0 stops listening to any earlier list.
        if ((dirtyFlags & 7) != 0) {
            if (viewModel != null) {
                observableArrayList = (ObservableArrayList) viewModel.getItemsIcon();
                itemBinding = (OnItemBind) viewModel.getItemIconBinding();
            }
            updateRegistration(0, observableArrayList);
        }
        if ((dirtyFlags & 7) != 0) {
            // For example, after a change to the icon list the flags are 1. Since 1 & 7 is 1 the
            // adapter is set again, while 1 & 4 is 0, so the toolbar is left untouched.
            me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters.setAdapter(this.iconsList, me.tatarka.bindingcollectionadapter2.BindingCollectionAdapters.toItemBinding(itemBinding), observableArrayList, null, null, null, null);
        }
        // Only bit 4 reaches this step. The listener object was created once in the constructor.
        if ((dirtyFlags & 4) != 0) {
            // Attaches the click callback to the toolbar.
            Helpers.id.setNavigationClickListener(this.toolbar, this.mCallback2);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assignment rather than OR is enough, because bit 4 makes every step of
            // executeBindings run.
            this.mDirtyFlags = 4;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The cases follow the registration slots: 0 is the icon list and 1 is the view model.
        switch (localFieldId) {
            case 0:
                return onChangeViewModelItemsIcon((ObservableArrayList) object, fieldId);
            case 1:
                return onChangeViewModel((EditButtonsViewModel) object, fieldId);
            default:
                return false;
        }
    }

    private boolean onChangeViewModelItemsIcon(ObservableArrayList observableArrayList, int fieldId) {
        // Notices for a single property are ignored, and only BR._all marks the list dirty.
        // Returning true asks the framework for a rebind.
        if (fieldId != BR._all) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        return true;
    }

    private boolean onChangeViewModel(EditButtonsViewModel viewModel, int fieldId) {
        // This is the same BR._all rule as for the list, but it sets bit 2.
        if (fieldId != BR._all) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 2;
        }
        return true;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Variable ids other than viewModel are reported as not handled.
        if (BR.viewModel != variableId) {
            return false;
        }
        EditButtonsViewModel viewModel = (EditButtonsViewModel) variable;
        // Slot 1 now observes the new view model in place of the old one.
        updateRegistration(1, viewModel);
        this.mViewModel = viewModel;
        synchronized (this) {
            this.mDirtyFlags |= 2;
        }
        // Listeners are notified before executeBindings is scheduled to consume bit 2.
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
        return true;
    }

    @Override
    public final void onViewClick(int sourceId, View view) {
        EditButtonsViewModel editButtonsViewModel = this.mViewModel;
        // With no view model set, a click is ignored.
        boolean viewModelNotNull = editButtonsViewModel != null;
        if (viewModelNotNull) {
            editButtonsViewModel.navigateBack();
        }
    }
}
