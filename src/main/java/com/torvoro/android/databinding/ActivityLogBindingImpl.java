/*
 * Binds a LogViewModel to a log screen made of a coordinator layout, a toolbar found by view id
 * and a RecyclerView of LoggerLine rows. setVariable registers the view model in observed slot 0
 * and sets bit 1. Changes to the lines list arrive through slot 1 and set bit 2, and invalidateAll
 * sets bit 4. executeBindings clears the bits and, when any was set, rebuilds the list adapter
 * from the view model's item binding and lines.
 */
package com.torvoro.android.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableList;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.MaterialToolbar;
import com.torvoro.android.BR;
import com.torvoro.android.R;
import com.torvoro.android.ui.settings.log.LogViewModel;
import com.rallemex.teagger.ui.LoggerLine;


import me.tatarka.bindingcollectionadapter2.OnItemBind;

public class ActivityLogBindingImpl extends ActivityLogBinding {

    /**
     * Only the toolbar is looked up by view id, and it lands in slot 2 of bindings.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public long mDirtyFlags = -1L;
    @NonNull
    public final CoordinatorLayout coordinatorLayout;
    @NonNull
    public final RecyclerView logList;

    static {
        sViewsWithIds.put(R.id.log_toolbar, 2);
    }

    public ActivityLogBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // There are three slots: 0 is the coordinator, 1 the log list and 2 the toolbar.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
    }

    private ActivityLogBindingImpl(DataBindingComponent bindingComponent, View root,
            Object[] bindings) {
        // There are two observed local fields: 0 is the view model and 1 is its lines list.
        super(bindingComponent, root, 2, (MaterialToolbar) bindings[2]);
        this.coordinatorLayout = (CoordinatorLayout) bindings[0];
        this.coordinatorLayout.setTag(null);
        this.logList = (RecyclerView) bindings[1];
        this.logList.setTag(null);
        root.setTag(R.id.dataBinding, this);
        // A full invalidation makes the first executeBindings build the adapter.
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        // The flags are copied and cleared under the lock, so a change that arrives during binding
        // sets bits for the next pass.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        ObservableList lines = null;
        OnItemBind<LoggerLine> itemBinding = null;
        LogViewModel viewModel = this.mViewModel;
        // With no view model, lines and itemBinding stay null, and registering null in slot 1
        // stops listening to any earlier list.
        if ((dirtyFlags & 7) != 0) {
            if (viewModel != null) {
                itemBinding = viewModel.getItemBinding();
                lines = viewModel.getLines();
            }
            updateRegistration(1, lines);
        }
        if ((dirtyFlags & 7) != 0) {
            // For example, after the lines list changes the flags are 2. Since 2 & 7 is 2, the
            // adapter is set again with the current lines and item binding.
            me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters.setAdapter(this.logList, me.tatarka.bindingcollectionadapter2.BindingCollectionAdapters.toItemBinding(itemBinding), lines, null, null, null, null);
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
            // Bit 4 alone is enough here, because executeBindings tests the whole mask 7.
            this.mDirtyFlags = 4;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The cases follow the slots used by updateRegistration: 0 is the view model and 1 is its
        // lines list.
        switch (localFieldId) {
            case 0:
                return onChangeViewModel((LogViewModel) object, fieldId);
            case 1:
                return onChangeViewModelLines((ObservableList) object, fieldId);
            default:
                return false;
        }
    }

    private boolean onChangeViewModel(LogViewModel viewModel, int fieldId) {
        // Notices for a single property are ignored, and only BR._all marks the view model dirty.
        // Returning true requests a rebind.
        if (fieldId != BR._all) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        return true;
    }

    private boolean onChangeViewModelLines(ObservableList observableList, int fieldId) {
        // This is the same BR._all rule, applied to the lines list with bit 2.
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
        // Any variable id other than viewModel is reported as not handled.
        if (BR.viewModel != variableId) {
            return false;
        }
        LogViewModel viewModel = (LogViewModel) variable;
        // Registering the new view model in slot 0 replaces the old registration, so change
        // notices follow the new model.
        updateRegistration(0, viewModel);
        this.mViewModel = viewModel;
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        // Listeners are notified before the rebind is scheduled, and that rebind consumes bit 1.
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
        return true;
    }
}
