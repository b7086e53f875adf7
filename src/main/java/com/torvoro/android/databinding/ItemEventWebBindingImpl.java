package com.torvoro.android.databinding;

import androidx.databinding.adapters.ViewBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;
import com.torvoro.android.BR;
import com.torvoro.android.Helpers;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Shows the event URL and hides the URL row when there is none. Dirty bits: 0x1 common binding,
 * 0x2 view model, 0x4 web detail, 0x8 full invalidation.
 */
public class ItemEventWebBindingImpl extends ItemEventWebBinding  {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Seven slots: 0 to 3 are tagged views, 4 is the included common layout, and 5 and 6 are
        // views found by id only.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(7);
        sIncludes.setIncludes(1, 
            new String[] {"item_event_common"},
            new int[] {4},
            new int[] {com.torvoro.android.R.layout.item_event_common});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.torvoro.android.R.id.title2, 5);
        sViewsWithIds.put(com.torvoro.android.R.id.event_data_title, 6);
    }
    @NonNull
    public final android.widget.ScrollView mboundView0;
    @NonNull
    public final android.widget.LinearLayout mboundView1;

    public long mDirtyFlags = -1L;

    public ItemEventWebBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ItemEventWebBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two observable slots: 0 the common binding, 1 the view model.
        super(bindingComponent, root, 2
            , (com.torvoro.android.databinding.ItemEventCommonBinding) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (android.widget.LinearLayout) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
            );
        if (this.commonBinding != null) {
            setContainedBinding(this.commonBinding);
        }
        this.urlText.setTag(null);
        this.urlLayout.setTag(null);
        this.mboundView0 = (android.widget.ScrollView) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        root.setTag(com.torvoro.android.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        // Variable 45 carries the web detail, which is not observed. Variable 89 carries the view
        // model, observed in slot 1.
        if (BR.item == variableId) {
            this.mWebDetail = (com.torvoro.android.model.entity.EventDetail.Web) variable;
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
        // Snapshot and clear under the lock, so updates during binding schedule another pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.torvoro.model.internal.event.WebEvent webDetailEvent = null;
        java.lang.String webDetailEventUrl = null;
        com.torvoro.android.ui.events.swipe.SwipeEventDetailViewModel viewModel = mViewModel;
        boolean webDetailEventUrlJavaLangObjectNull = false;
        com.torvoro.android.model.entity.EventDetail.Web webDetail = mWebDetail;

        if ((dirtyFlags & 0xcL) != 0) {



                if (webDetail != null) {
                    // read webDetail.event
                    webDetailEvent = webDetail.getEvent();
                }


                if (webDetailEvent != null) {
                    // read webDetail.event.url
                    webDetailEventUrl = webDetailEvent.getUrl();
                }


                // read webDetail.event.url != null
                webDetailEventUrlJavaLangObjectNull = (webDetailEventUrl) != (null);
        }
        if ((dirtyFlags & 0xcL) != 0) {

            this.commonBinding.setEventDetail(webDetail);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.urlText, webDetailEventUrl);
            Helpers.id.setVisibleOrGone(this.urlLayout, webDetailEventUrlJavaLangObjectNull);
        }
        if ((dirtyFlags & 0xaL) != 0) {

            this.commonBinding.setViewModel(viewModel);
        }
        // Runs after the header's variables are set, so it binds with the current values.
        executeBindingsOn(commonBinding);
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarded so the header observes with the same lifecycle.
        commonBinding.setLifecycleOwner(lifecycleOwner);
    }
}
