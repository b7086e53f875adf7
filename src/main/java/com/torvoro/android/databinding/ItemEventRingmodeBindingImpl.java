/*
 * Binds a ring-mode event card: the mode entry supplies a string resource for the ring-mode text
 * and is also passed, with the view model, to the included common header. Setters and observer
 * callbacks only raise dirty bits and request a rebind. executeBindings clears the bits and
 * updates just the affected views, then runs the include's bindings in the same pass.
 */
package com.torvoro.android.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.torvoro.android.BR;
import com.torvoro.android.R;
import com.torvoro.android.model.entity.EventDetail;
import com.torvoro.android.ui.events.swipe.SwipeEventDetailViewModel;

public class ItemEventRingmodeBindingImpl extends ItemEventRingmodeBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    static {
        // Seven slots; slot 1 hosts the item_event_common include at slot 3, and the id-only views
        // take slots 4 to 6.
        sIncludes = new ViewDataBinding.IncludedLayouts(7);
        sIncludes.setIncludes(1,
        new String[] {"item_event_common"},
        new int[] {3},
        new int[] {R.layout.item_event_common});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.event_data_wrapper, 4);
        sViewsWithIds.put(R.id.title2, 5);
        sViewsWithIds.put(R.id.event_data_title, 6);
    }
    public final ScrollView scrollView;
    public final LinearLayout contentLayout;

    /* flag mapping
        flag 0 (0x1L): commonBinding
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): mode
        flag 3 (0x8L): null
    flag mapping end*/
    public long mDirtyFlags = -1L;

    public ItemEventRingmodeBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ItemEventRingmodeBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field 0 is the include and local field 1 the view model; slot indexes here must
        // match the static tables.
        super(bindingComponent, root, 2
            , (ItemEventCommonBinding) bindings[3]
            , (AppCompatTextView) bindings[6]
            , (AppCompatTextView) bindings[2]
            , (LinearLayout) bindings[4]
            , (AppCompatTextView) bindings[5]
            );
        ViewDataBinding included = this.commonBinding;
        if (included != null) {
            setContainedBinding(included);
        }
        this.ringmodeText.setTag(null);
        this.scrollView = (ScrollView) bindings[0];
        this.scrollView.setTag(null);
        this.contentLayout = (LinearLayout) bindings[1];
        this.contentLayout.setTag(null);
        root.setTag(R.id.dataBinding, this);
        // Leaves the initial flag set so the first pass writes every view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 appears in both masks used by executeBindings (0xc and 0xa), forcing a full
                // rebind.
                mDirtyFlags = 0x8L;
        }
        commonBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Also reports pending work left in the included binding.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (commonBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (BR.item == variableId) {
            // The mode entry is not observed, so changes inside it need a new setVariable call to
            // show.
            this.mode = (EventDetail.RingMode) variable;
            synchronized(this) {
                mDirtyFlags |= 0x4L;
            }
            notifyPropertyChanged(BR.item);
            requestRebind();
        }
        else if (BR.viewModel == variableId) {
            SwipeEventDetailViewModel model = (SwipeEventDetailViewModel) variable;
            // Observes the new model under local field 1, so its notifications arrive in
            // onFieldChange.
            updateRegistration(1, model);
            this.viewModel = model;
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            notifyPropertyChanged(BR.viewModel);
            requestRebind();
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        commonBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        boolean changed = false;
        if (localFieldId != 0) {
            if (localFieldId != 1) {
                return false;
            }
            SwipeEventDetailViewModel model = (SwipeEventDetailViewModel) object;
            if (fieldId == BR._all) {
                synchronized(this) {
                    mDirtyFlags |= 0x2L;
                    changed = true;
                }
            }
            return changed;
        }
        ItemEventCommonBinding included = (ItemEventCommonBinding) object;
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
                changed = true;
            }
        }
        return changed;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        // Flags are read and cleared atomically so bits raised during this pass survive for the
        // next one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        EventDetail.RingMode ringMode = mode;
        int ringmodeRes = 0;
        SwipeEventDetailViewModel model = viewModel;

        // A null mode leaves ringmodeRes at 0.
        if ((dirtyFlags & 0xcL) != 0) {
                if (ringMode != null) {
                    // read mode.ringmode
                    ringmodeRes = ringMode.getRingmode();
                }
        }
        if ((dirtyFlags & 0xcL) != 0) {

                this.commonBinding.setEventDetail(ringMode);
                // The value is used as a string resource id; 0 means no resource, so the text is
                // cleared instead of looked up.
                if (ringmodeRes != 0) {
                    this.ringmodeText.setText(ringmodeRes);
                } else {
                    this.ringmodeText.setText((CharSequence) null);
                }
        }
        // Forwards the model only when it changed (0x2) or on a full rebind (0x8).
        if ((dirtyFlags & 0xaL) != 0) {

                this.commonBinding.setViewModel(model);
        }
        // Runs the include's pending bindings in this same pass so header and body update
        // together.
        executeBindingsOn(commonBinding);
    }
}
