package com.torvoro.android.databinding;

import androidx.databinding.adapters.ViewBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.torvoro.android.BR;

/**
 * Fills the SMS detail from mSmsDetail and hands the detail and view model to the included header.
 * Dirty bits: 0x1 common binding, 0x2 view model, 0x4 SMS detail, 0x8 full invalidation.
 */
public class ItemEventSmsBindingImpl extends ItemEventSmsBinding  {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Eleven slots: 0 to 6 are tagged views, 7 is the included common layout, and 8 to 10 are
        // views found by id only.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(11);
        sIncludes.setIncludes(1, 
            new String[] {"item_event_common"},
            new int[] {7},
            new int[] {com.torvoro.android.R.layout.item_event_common});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.torvoro.android.R.id.title2, 8);
        sViewsWithIds.put(com.torvoro.android.R.id.number_title, 9);
        sViewsWithIds.put(com.torvoro.android.R.id.text_title, 10);
    }
    @NonNull
    public final android.widget.ScrollView mboundView0;
    @NonNull
    public final android.widget.LinearLayout mboundView1;

    public long mDirtyFlags = -1L;

    public ItemEventSmsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private ItemEventSmsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two observable slots: 0 the common binding, 1 the view model.
        super(bindingComponent, root, 2
            , (com.torvoro.android.databinding.ItemEventCommonBinding) bindings[7]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[9]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[10]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[8]
            );
        if (this.commonBinding != null) {
            setContainedBinding(this.commonBinding);
        }
        this.mboundView0 = (android.widget.ScrollView) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.numberText.setTag(null);
        this.numberTitle.setTag(null);
        this.smsStatusText.setTag(null);
        this.smsTextTitle.setTag(null);
        this.smsText.setTag(null);
        root.setTag(com.torvoro.android.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // A full invalidation sets only 0x8; both update masks, 0xc and 0xa, include it.
                mDirtyFlags = 0x8L;
        }
        commonBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Variable 45 carries the SMS detail, which is not observed. Variable 89 carries the view
        // model, observed in slot 1.
        if (BR.item == variableId) {
            this.mSmsDetail = (com.torvoro.android.model.entity.EventDetail.SMS) variable;
            synchronized(this) {
                mDirtyFlags |= 0x4L;
            }
            notifyPropertyChanged(BR.item);
            super.requestRebind();
        }
        else if (BR.viewModel == variableId) {
            com.torvoro.android.ui.events.swipe.SwipeEventDetailViewModel viewModel = (com.torvoro.android.ui.events.swipe.SwipeEventDetailViewModel) variable;
            updateRegistration(1, viewModel);
            this.mViewModel = viewModel;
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
    public boolean onFieldChange(int variableId, Object variable, int fieldId) {
        switch(variableId) {
            case 0 :
                return onChangeCommonBinding((com.torvoro.android.databinding.ItemEventCommonBinding) variable, fieldId);
            case 1 :
                return onChangeViewModel((com.torvoro.android.ui.events.swipe.SwipeEventDetailViewModel) variable, fieldId);
        }
        return false;
    }
    private boolean onChangeCommonBinding(com.torvoro.android.databinding.ItemEventCommonBinding CommonBinding, int fieldId) {
        switch (fieldId) {
            case BR._all: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeViewModel(com.torvoro.android.ui.events.swipe.SwipeEventDetailViewModel ViewModel, int fieldId) {
        switch (fieldId) {
            case BR._all: {
                synchronized(this) {
                        mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and clear under the lock, so updates during binding schedule another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.torvoro.model.internal.event.SmsEvent smsDetailEvent = null;
        com.torvoro.android.ui.events.swipe.SwipeEventDetailViewModel viewModel = mViewModel;
        boolean smsDetailEventStatusCodeInt_sending = false;
        java.lang.String smsDetailEventBody = null;
        java.lang.String smsDetailEventRemoteNumber = null;
        int smsDetailEventStatusCode = 0;
        com.torvoro.android.model.entity.EventDetail.SMS smsDetail = mSmsDetail;

        if ((dirtyFlags & 0xcL) != 0) {



                if (smsDetail != null) {
                    // read smsDetail.event
                    smsDetailEvent = smsDetail.getEvent();
                }


                // With no detail or event the status code stays 0, so the -2 check is false and
                // the status text reads "0".
                if (smsDetailEvent != null) {
                    // read smsDetail.event.body
                    smsDetailEventBody = smsDetailEvent.getBody();
                    // read smsDetail.event.statusCode
                    smsDetailEventStatusCode = smsDetailEvent.getStatusCode();
                    // read smsDetail.event.remoteNumber
                    smsDetailEventRemoteNumber = smsDetailEvent.getRemoteNumber();
                }


                // read smsDetail.event.statusCode == -2
                smsDetailEventStatusCodeInt_sending = (smsDetailEventStatusCode) == (-2);
        }
        if ((dirtyFlags & 0xcL) != 0) {

            this.commonBinding.setEventDetail(smsDetail);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.numberText, smsDetailEventRemoteNumber);
            // One boolean goes through the same call for numberTitle, smsStatusText and
            // smsTextTitle, so all three always switch together.
            androidx.core.view.ViewKt.setGone(this.numberTitle, smsDetailEventStatusCodeInt_sending);
            androidx.core.view.ViewKt.setGone(this.smsStatusText, smsDetailEventStatusCodeInt_sending);
            // Shows the numeric status code, not a label.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.smsStatusText, java.lang.String.valueOf(smsDetailEventStatusCode));
            androidx.core.view.ViewKt.setGone(this.smsTextTitle, smsDetailEventStatusCodeInt_sending);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.smsText, smsDetailEventBody);
        }
        if ((dirtyFlags & 0xaL) != 0) {

            this.commonBinding.setViewModel(viewModel);
        }
        // Runs after the header's variables are set above, so it binds with the current values.
        executeBindingsOn(commonBinding);
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarded so the header observes with the same lifecycle.
        commonBinding.setLifecycleOwner(lifecycleOwner);
    }
}
