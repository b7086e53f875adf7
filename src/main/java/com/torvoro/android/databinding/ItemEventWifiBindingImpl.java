/*
 * Binds a Wi-Fi event item. setVariable() stores the event or the view model and marks a bit in
 * mDirtyFlags. executeBindings() later takes those bits, writes the SSID text and its row's
 * visibility, passes both variables on to the included common binding, and runs that binding in
 * the same pass. The view model is registered for observation, so its change notices reach
 * onFieldChange() and mark the same bit. The bits are 0x1 for the included binding, 0x2 for the
 * view model, 0x4 for the item and 0x8 for a full refresh.
 */
package com.torvoro.android.databinding;

import androidx.databinding.adapters.ViewBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;
import com.torvoro.android.Helpers;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.torvoro.android.BR;
import com.torvoro.android.R;
import com.torvoro.android.model.entity.EventDetail;
import com.torvoro.android.ui.events.swipe.SwipeEventDetailViewModel;

public class ItemEventWifiBindingImpl extends ItemEventWifiBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Views that have ids but no binding expressions get slots 5 and 6 of the mapped array.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        // The size 7 matches the view count passed to mapBindings() below. Slot 1 holds the include, and its
        // binding goes into slot 4.
        sIncludes = new ViewDataBinding.IncludedLayouts(7);
        sIncludes.setIncludes(1, new String[] {"item_event_common"}, new int[] {4}, new int[] {R.layout.item_event_common});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.title2, 5);
        sViewsWithIds.put(R.id.event_data_title, 6);
    }
    // views
    public final android.widget.ScrollView mboundView0;
    /**
     * The container that holds the include, from slot 1.
     */
    public final android.widget.LinearLayout mboundView1;

    public ItemEventWifiBindingImpl(DataBindingComponent bindingComponent, View root) {
        // mapBindings walks the inflated tree and returns a seven-slot array indexed as the static
        // tables describe.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ItemEventWifiBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the number of observed local fields: field 0 is eventCommon and field 1 is the
        // view model, as the cases in onFieldChange() show.
        super(bindingComponent, root, 2
            , (com.torvoro.android.databinding.ItemEventCommonBinding) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (android.widget.LinearLayout) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
            );
        // link the included layout's binding back to this one
        setContainedBinding(this.eventCommon);
        // Clears the tag each bound view carried in the layout now that mapBindings has placed it
        // in its slot.
        this.ssidText.setTag(null);
        this.ssidLayout.setTag(null);
        this.mboundView0 = (android.widget.ScrollView) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        // Tags the root with this binding so the binding can be found again from the view.
        root.setTag(R.id.dataBinding, this);
        // Schedules the first full bind; this replaces the all-ones start value of mDirtyFlags
        // with 0x8.
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing under the lock means a change that arrives during this pass
            // sets fresh bits for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String ssidEventSsid = null;
        com.torvoro.model.internal.event.WifiEvent wifiEventEvent = null;
        boolean showSsid = false;
        com.torvoro.android.ui.events.swipe.SwipeEventDetailViewModel viewModel = mViewModel;
        com.torvoro.android.model.entity.EventDetail.WiFi wifiEvent = mWifiEvent;

        // 0xc is the item bit plus the full-refresh bit. For example, a new item sets 0x4, and 0x4
        // & 0xc is nonzero, so the SSID is reread; 0x4 & 0xa is zero, so the view model is not
        // pushed again.
        if ((dirtyFlags & 0xcL) != 0) {



                // A null item leaves both the event and the SSID null, so the text is cleared.
                if (wifiEvent != null) {
                    // read wifiEvent.event
                    wifiEventEvent = wifiEvent.getEvent();
                }


                if (wifiEventEvent != null) {
                    // read wifiEvent.event.ssid
                    ssidEventSsid = wifiEventEvent.getSsid();
                }

                // Evaluated with whatever wifiEventEvent holds, including null.
                showSsid = !Helpers.id.isAction(wifiEventEvent);
        }
        if ((dirtyFlags & 0xcL) != 0) {
            // Hands the same event to the included binding, which records its own dirty state.
            this.eventCommon.setEventDetail(wifiEvent);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.ssidText, ssidEventSsid);
            Helpers.id.setVisibleOrGone(this.ssidLayout, showSsid);
        }
        if ((dirtyFlags & 0xaL) != 0) {
            this.eventCommon.setViewModel(viewModel);
        }
        // Runs after both setters so that the included binding binds the values set just above in
        // this pass.
        executeBindingsOn(eventCommon);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included binding also counts as pending here.
        if (eventCommon.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Assigning the flags, rather than OR-ing, leaves only 0x8, which both masks in executeBindings()
            // include. The next pass therefore rewrites every view. The reset also cascades into
            // the included binding.
            mDirtyFlags = 0x8L;
        }
        // Resets the included binding as well, so a full refresh covers both.
        eventCommon.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeEventCommon((com.torvoro.android.databinding.ItemEventCommonBinding) object, fieldId);
            case 1 :
                return onChangeViewModel((com.torvoro.android.ui.events.swipe.SwipeEventDetailViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeEventCommon(com.torvoro.android.databinding.ItemEventCommonBinding EventCommon, int fieldId) {
        // Only field id 0 marks anything. Bit 0x1 is tested by no mask in executeBindings(), so it only makes
        // hasPendingBindings() report pending work.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModel(com.torvoro.android.ui.events.swipe.SwipeEventDetailViewModel ViewModel, int fieldId) {
        // The 0x2 bit is picked up by the 0xa mask in executeBindings(), which passes the view
        // model to the included binding again.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The included binding gets the same owner, so both follow one lifecycle.
        eventCommon.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (BR.item == variableId) {
            // The item is not registered for observation, so only a new setVariable call marks it
            // dirty; changes made inside the same object are not seen.
            this.mWifiEvent = (EventDetail.WiFi) variable;
            synchronized(this) {
                mDirtyFlags |= 0x4L;
            }
            notifyPropertyChanged(BR.item);
            requestRebind();
        }
        else if (BR.viewModel == variableId) {
            SwipeEventDetailViewModel viewModel = (SwipeEventDetailViewModel) variable;
            // Local field slot 1 matches case 1 in onFieldChange(), which routes later changes to
            // onChangeViewModel.
            updateRegistration(1, viewModel);
            this.mViewModel = viewModel;
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            notifyPropertyChanged(BR.viewModel);
            requestRebind();
        }
        else {
            // An id this layout does not declare returns false, so the caller can tell that the
            // variable was not taken.
            variableSet = false;
        }
            return variableSet;
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
