/*
 * Binds the logger screen: it feeds the view model's lines and item binding into the RecyclerView
 * adapter and wires two floating buttons to click callbacks. Changes are stored as bits in
 * dirtyFlags under this object's lock: 1 means the lines changed, 2 means the view model was
 * replaced, and 4 means a full rebind. executeBindings swaps the bits out and applies only the
 * work they select. The lines list is registered as observed field 0, so its change notifications
 * come back through onFieldChange.
 */
package com.rallemex.teagger.ui.databinding;

import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableList;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.torvoro.android.R;
import com.rallemex.teagger.ui.BR;
import com.rallemex.teagger.ui.LoggerLine;
import com.rallemex.teagger.ui.LoggerViewModel;
import com.rallemex.teagger.ui.generated.callback.OnClickListener;

import me.tatarka.bindingcollectionadapter2.BindingCollectionAdapters;
import me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters;

import me.tatarka.bindingcollectionadapter2.OnItemBind;

public class ActivityLoggerBindingImpl extends ActivityLoggerBinding implements OnClickListener.Listener {
    public final CoordinatorLayout coordinator;
    public final View.OnClickListener finishListener;
    public final View.OnClickListener actionListener;
    /**
     * The value -1 sets every bit until the constructor's invalidateAll narrows it to 4; it is
     * read and written only while holding this object's lock.
     */
    public long dirtyFlags = -1;

    public ActivityLoggerBindingImpl(DataBindingComponent component, View view) {
        // Four views are mapped, and objects[0..3] are read in the constructor as the coordinator,
        // the list and the two buttons.
        this(component, view, ViewDataBinding.mapBindings(
                component,
                view,
                4,
                null,
                null
        ));
    }

    private ActivityLoggerBindingImpl(
            DataBindingComponent component,
            View view,
            Object[] objects
    ) {
        // The 1 is the number of observable fields this binding tracks, which is only the lines
        // list at local id 0.
        super(component, view, 1);
        coordinator = (CoordinatorLayout) objects[0];
        coordinator.setTag(null);
        recyclerView = (RecyclerView) objects[1];
        recyclerView.setTag(null);
        finishButton = (FloatingActionButton) objects[2];
        finishButton.setTag(null);
        actionButton = (FloatingActionButton) objects[3];
        actionButton.setTag(null);
        // Storing the binding on the root view lets the data-binding runtime find this instance
        // from that view later.
        view.setTag(R.id.dataBinding, this);
        // Click ids 1 and 2 select the clear-and-finish action and the share action in
        // OnClickListener.onClick.
        finishListener = new OnClickListener(this, 1);
        actionListener = new OnClickListener(this, 2);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 4 alone is enough: executeBindings tests mask 7, so a full rebind also refreshes
            // the list adapter and reattaches the listeners.
            dirtyFlags = 4;
        }

        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0L;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (BR.viewModel != variableId) {
            return false;
        } else {
            viewModel = (LoggerViewModel) variable;
            synchronized (this) {
                // Bit 2 makes the next executeBindings read the new model's lines and item
                // binding.
                dirtyFlags |= 2L;
            }

            notifyPropertyChanged(BR.viewModel);
            requestRebind();
            return true;
        }
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object observable, int fieldId) {
        switch (localFieldId) {
            case 0:
                // Local field 0 is the lines list registered in executeBindings; the cast is
                // unchecked.
                return onChangeLines((ObservableList<LoggerLine>) observable, fieldId);
            default:
                return false;
        }
    }

    private boolean onChangeLines(ObservableList<LoggerLine> oldVal, int fieldId) {
        // Only the _all notification marks the list dirty; any other field id returns false, so no
        // rebind is requested for it.
        if (fieldId == BR._all) {
            synchronized (this) {
                dirtyFlags |= 1;
            }

            return true;
        } else {
            return false;
        }
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // The bits are copied and cleared under the lock, so a change that arrives during
            // binding sets fresh bits for the next pass instead of being lost.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }

        LoggerViewModel viewModel = this.viewModel;
        ObservableList<LoggerLine> lines = null;
        OnItemBind<LoggerLine> itemBinding = null;
        // Mask 7 covers all three bits; for example, dirtyFlags 1 (lines changed) rebinds the
        // adapter but skips the listener block.
        if ((dirtyFlags & 7) != 0) {
            // With no view model, lines and itemBinding stay null and the adapter is set from
            // those nulls.
            if (viewModel != null) {
                itemBinding = viewModel.getItemBinding();
                lines = viewModel.getLines();
            }

            // Re-registering moves observation to the current list, or drops it when lines is
            // null.
            updateRegistration(0, lines);
        }

        if ((dirtyFlags & 7) != 0) {
            BindingRecyclerViewAdapters.setAdapter(
                    recyclerView,
                    BindingCollectionAdapters.toItemBinding(itemBinding),
                    lines,
                    null,
                    null,
                    null,
                    null
            );
        }

        // The listeners are set only on a full rebind because they are final and never change
        // after construction.
        if ((dirtyFlags & 4) != 0) {
            finishButton.setOnClickListener(finishListener);
            actionButton.setOnClickListener(actionListener);
        }

    }

    public final RecyclerView recyclerView;
    public final FloatingActionButton finishButton;
    public final FloatingActionButton actionButton;
}
