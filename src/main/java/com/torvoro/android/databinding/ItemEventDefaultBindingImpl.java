/*
 * Binds an event detail and a swipe view model into a scrolling layout whose inner LinearLayout
 * hosts one included item_event_common binding, and passes both values on to that included
 * binding. setVariable stores a value and sets a dirty bit. onFieldChange sets a bit when an
 * observed object reports a change of all properties. executeBindings takes and clears the bits
 * under the object lock, pushes down only the dirty values, and then runs the included binding.
 * The bits are 0x1 for the included binding, 0x2 for the view model, 0x4 for the event detail and
 * 0x8 for full invalidation.
 */
package com.torvoro.android.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.torvoro.android.BR;
import com.torvoro.android.R;
import com.torvoro.android.model.entity.EventDetail;
import com.torvoro.android.ui.events.swipe.SwipeEventDetailViewModel;

public class ItemEventDefaultBindingImpl extends ItemEventDefaultBinding  {

    /**
     * Layout slot 1 includes item_event_common, and its binding lands in slot 2 of the three-slot
     * array that mapBindings fills.
     */
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(3);
        sIncludes.setIncludes(1, 
            new String[] {"item_event_common"},
            new int[] {2},
            new int[] {R.layout.item_event_common});
    }
    // views
    public final android.widget.ScrollView mboundView0;
    public final android.widget.LinearLayout mboundView1;

    /**
     * Starts with every bit set, so any check before the constructor's invalidateAll sees pending
     * work; invalidateAll then narrows it to 0x8.
     */
    public long mDirtyFlags = -1L;

    public ItemEventDefaultBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, null));
    }
    private ItemEventDefaultBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two local fields are used, 0 for the included binding and 1 for the view model, matching
        // the cases in onFieldChange.
        super(bindingComponent, root, 2
            , (com.torvoro.android.databinding.ItemEventCommonBinding) bindings[2]
            );
        ViewDataBinding included = commonBinding;
        if (included != null) {
            setContainedBinding(included);
        }
        this.mboundView0 = (android.widget.ScrollView) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included binding also counts, so this returns true even when this
        // binding's own bits are clear.
        if (commonBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigning rather than OR-ing is enough, because 0x8 alone matches both masks in
            // executeBindings.
            mDirtyFlags = 0x8L;
        }
        commonBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        commonBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeCommonBinding((com.torvoro.android.databinding.ItemEventCommonBinding) object, fieldId);
            case 1 :
                return onChangeViewModel((SwipeEventDetailViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeCommonBinding(com.torvoro.android.databinding.ItemEventCommonBinding CommonBinding, int fieldId) {
        // field id 0 stands for a change of all properties
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModel(SwipeEventDetailViewModel ViewModel, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // The event detail is not registered as an observable, so only another call here rebinds
        // it.
        if (BR.item == variableId) {
            this.mEventDetail = (EventDetail) variable;
            synchronized(this) {
                mDirtyFlags |= 0x4L;
            }
            notifyPropertyChanged(BR.item);
            super.requestRebind();
        }
        else if (BR.viewModel == variableId) {
            SwipeEventDetailViewModel ViewModel = (SwipeEventDetailViewModel) variable;
            // Moves local field 1 to the new view model, so its change callbacks reach
            // onChangeViewModel.
            updateRegistration(1, ViewModel);
            this.mViewModel = ViewModel;
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            notifyPropertyChanged(BR.viewModel);
            super.requestRebind();
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        EventDetail eventDetail = mEventDetail;
        SwipeEventDetailViewModel viewModel = mViewModel;

        // 0xc means event detail or full invalidation. For example, flags 0x4 push only the
        // detail, while 0x8 also matches 0xa below and pushes both values.
        if ((dirtyFlags & 0xcL) != 0) {
            commonBinding.setEventDetail(eventDetail);
        }
        if ((dirtyFlags & 0xaL) != 0) {
            commonBinding.setViewModel(viewModel);
        }
        // Runs the included binding even when no bit was set here, so its own pending changes
        // still apply.
        executeBindingsOn(commonBinding);
    }
}
