package com.torvoro.android.databinding;

import androidx.databinding.adapters.ViewBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;
import com.torvoro.android.BR;
import com.torvoro.android.Helpers;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Binds a share event detail into a scroll view that includes the common event header, and sends
 * clicks on the open row to the share. Dirty bits: 0x1 items list, 0x2 common binding, 0x4 view
 * model, 0x8 share, 0x10 full invalidation. Bits 0x20 to 0x100 are branch markers used only inside
 * executeBindings.
 */
public class ItemEventShareBindingImpl extends ItemEventShareBinding implements com.torvoro.android.generated.callback.OnClickListener.Listener {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Thirteen slots: 0 to 9 are tagged views, 10 is the included common layout, and 11 and 12
        // are views found by id only. The count must match the mapBindings call below.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(13);
        sIncludes.setIncludes(1, 
            new String[] {"item_event_common"},
            new int[] {10},
            new int[] {com.torvoro.android.R.layout.item_event_common});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.torvoro.android.R.id.title2, 11);
        sViewsWithIds.put(com.torvoro.android.R.id.share_open_icon, 12);
    }
    @NonNull
    public final android.widget.ScrollView mboundView0;
    @NonNull
    public final android.widget.LinearLayout mboundView1;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView mboundView3;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView mboundView4;
    @NonNull
    public final com.rallemex.teanity.ui.CornerLayout mboundView5;
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView mboundView6;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout mboundView7;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView mboundView8;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView mboundView9;
    @Nullable
    public final android.view.View.OnClickListener mCallback1;

    /**
     * Starts with every bit set. The constructor's invalidateAll narrows it to 0x10, which every
     * update mask below includes.
     */
    public long mDirtyFlags = -1L;

    public ItemEventShareBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private ItemEventShareBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Three observable slots: 0 the items list, 1 the common binding, 2 the view model. They
        // match the onFieldChange switch.
        super(bindingComponent, root, 3
            , (com.torvoro.android.databinding.ItemEventCommonBinding) bindings[10]
            , (android.widget.LinearLayout) bindings[2]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[12]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[11]
            );
        if (this.commonBinding != null) {
            setContainedBinding(this.commonBinding);
        }
        // Clearing the tags the layout used for mapping stops them being read as user tags later.
        this.shareLayout.setTag(null);
        this.mboundView0 = (android.widget.ScrollView) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView3 = (androidx.appcompat.widget.AppCompatTextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (androidx.appcompat.widget.AppCompatTextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (com.rallemex.teanity.ui.CornerLayout) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (androidx.appcompat.widget.AppCompatImageView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (androidx.appcompat.widget.AppCompatTextView) bindings[8];
        this.mboundView8.setTag(null);
        this.mboundView9 = (androidx.recyclerview.widget.RecyclerView) bindings[9];
        this.mboundView9.setTag(null);
        // Lets the binding be looked up again from its root view.
        root.setTag(com.torvoro.android.R.id.dataBinding, this);
        // Callback id 1 is the id onViewClick receives; that method does not check
        // the source id.
        mCallback1 = new com.torvoro.android.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Only 0x10 is set, yet every group in executeBindings runs because each mask includes it.
        synchronized(this) {
                mDirtyFlags = 0x10L;
        }
        // The included layout keeps its own flags, so it is invalidated and checked for pending
        // work separately.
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
        // Variable 45 carries the share and 89 the view model. The share is not registered for
        // changes, so edits to its fields show only after it is set again or the list reports a
        // change. The view model is observed in slot 2.
        if (BR.item == variableId) {
            this.mShare = (com.torvoro.android.model.entity.EventDetail.Share) variable;
            synchronized(this) {
                mDirtyFlags |= 0x8L;
            }
            notifyPropertyChanged(BR.item);
            super.requestRebind();
        }
        else if (BR.viewModel == variableId) {
            com.torvoro.android.ui.events.swipe.SwipeEventDetailViewModel viewModel = (com.torvoro.android.ui.events.swipe.SwipeEventDetailViewModel) variable;
            updateRegistration(2, viewModel);
            this.mViewModel = viewModel;
            synchronized(this) {
                mDirtyFlags |= 0x4L;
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
                // Any change the items list reports marks 0x1, which refreshes the empty-state
                // views and the recycler.
                return onChangeViewModelItems((me.tatarka.bindingcollectionadapter2.collections.DiffObservableList) variable, fieldId);
            case 1 :
                return onChangeCommonBinding((com.torvoro.android.databinding.ItemEventCommonBinding) variable, fieldId);
            case 2 :
                return onChangeViewModel((com.torvoro.android.ui.events.swipe.SwipeEventDetailViewModel) variable, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelItems(me.tatarka.bindingcollectionadapter2.collections.DiffObservableList ViewModelItems, int fieldId) {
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
    private boolean onChangeCommonBinding(com.torvoro.android.databinding.ItemEventCommonBinding CommonBinding, int fieldId) {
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
    private boolean onChangeViewModel(com.torvoro.android.ui.events.swipe.SwipeEventDetailViewModel ViewModel, int fieldId) {
        switch (fieldId) {
            case BR._all: {
                synchronized(this) {
                        mDirtyFlags |= 0x4L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and clear under the lock, so changes arriving during binding set fresh bits and
        // trigger another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String shareTitle = null;
        com.torvoro.android.ui.events.swipe.SwipeEventDetailViewModel viewModel = mViewModel;
        boolean shareVisible = false;
        boolean shareIsImage = false;
        android.net.Uri dataString = null;
        java.lang.String shareDescription = null;
        boolean shareIsFile = false;
        boolean shareIsVideo = false;
        boolean shareOpenVisible = false;
        me.tatarka.bindingcollectionadapter2.collections.DiffObservableList viewModelItems = null;
        com.torvoro.android.model.entity.EventDetail.Share share = mShare;
        boolean viewModelShowEmpty = false;
        com.torvoro.model.internal.MimeType shareEventType = null;
        me.tatarka.bindingcollectionadapter2.OnItemBind<com.torvoro.android.model.entity.BatchShare> viewModelItemBinding = null;
        com.torvoro.model.internal.event.ShareEvent shareEvent = null;

        if ((dirtyFlags & 0x19L) != 0) {



                if (share != null) {
                    // read share.itemBinding
                    viewModelItemBinding = share.getItemBinding();
                    // read share.items
                    viewModelItems = share.getItems();
                }
            // Called even with a null list, so a list observed earlier is dropped when the share
            // or its items go away.
            updateRegistration(0, viewModelItems);


                if (viewModelItems != null) {
                    // read share.items.isEmpty()
                    viewModelShowEmpty = viewModelItems.isEmpty();
                }
            if((dirtyFlags & 0x18L) != 0) {


                    if (share != null) {
                        // read share.event
                        shareEvent = share.getEvent();
                    }


                    if (shareEvent != null) {
                        // read share.event.fullType
                        shareTitle = shareEvent.getFullType();
                        // read share.event.value
                        shareDescription = shareEvent.getValue();
                        // read share.event.type
                        shareEventType = shareEvent.getType();
                        // read share.event.file
                        shareIsFile = shareEvent.isFile();
                    }

                    // Computed even when the event is null, then inverted before it is applied to
                    // shareLayout.
                    shareVisible = Helpers.id.isAction(shareEvent);


                    // read share.event.type == MimeType.IMAGE
                    shareIsImage = (shareEventType) == (com.torvoro.model.internal.MimeType.IMAGE);
                    // read share.event.type == MimeType.VIDEO
                    shareIsVideo = (shareEventType) == (com.torvoro.model.internal.MimeType.VIDEO);
                if((dirtyFlags & 0x18L) != 0) {
                    if(shareIsImage) {
                            // Branch markers: 0x40 means read the image uri and 0x80 means test
                            // for FILE. They are set only in this pass's local copy.
                            dirtyFlags |= 0x40L;
                    }
                    else {
                            dirtyFlags |= 0x20L;
                    }
                }
                if((dirtyFlags & 0x18L) != 0) {
                    if(shareIsVideo) {
                            dirtyFlags |= 0x100L;
                    }
                    else {
                            dirtyFlags |= 0x80L;
                    }
                }


                    shareVisible = !shareVisible;
            }
        }
        // The open row shows for VIDEO or FILE. A non-video event reaches here and checks for
        // FILE; a video sets it true below.
        if ((dirtyFlags & 0x80L) != 0) {
            // read share.event.type == MimeType.FILE
            shareOpenVisible = (shareEventType) == (com.torvoro.model.internal.MimeType.FILE);
        }

        if ((dirtyFlags & 0x40L) != 0) {

                if (shareEvent != null) {
                    // read share.event.uri
                    dataString = shareEvent.getUri();
                }
        }

        if ((dirtyFlags & 0x18L) != 0) {


            if(shareIsImage) {
                    // read share.event.uri
                    dataString = dataString;
            }
            else {
                    // read null
                    dataString = null;
            }

            if(shareIsVideo) {
                    // read true
                    shareOpenVisible = true;
            }
        }
        else {
            // Reached only when the share is unchanged. These values are then not applied, since
            // the view updates below need 0x18.
            dataString = null;
            shareOpenVisible = false;
        }

        if ((dirtyFlags & 0x18L) != 0) {

            // The common binding gets the same share object as its event detail.
            this.commonBinding.setEventDetail(share);
            Helpers.id.setVisibleOrGone(this.shareLayout, shareVisible);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, shareTitle);
            androidx.core.view.ViewKt.setGone(this.mboundView4, shareIsFile);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, shareDescription);
            com.torvoro.android.Helpers.id.setVisibleOrGone(this.mboundView5, shareIsFile);
            com.torvoro.android.Helpers.id.setVisibleOrGone(this.mboundView6, shareIsImage);
            this.mboundView6.setImageURI(dataString);
            com.torvoro.android.Helpers.id.setVisibleOrGone(this.mboundView7, shareOpenVisible);
        }
        if ((dirtyFlags & 0x14L) != 0) {

            this.commonBinding.setViewModel(viewModel);
        }
        if ((dirtyFlags & 0x10L) != 0) {

            // The listener never changes, so it is attached only on a full invalidation.
            this.mboundView7.setOnClickListener(mCallback1);
        }
        if ((dirtyFlags & 0x19L) != 0) {

            androidx.core.view.ViewKt.setGone(this.mboundView8, viewModelShowEmpty);
            androidx.core.view.ViewKt.setGone(this.mboundView9, viewModelShowEmpty);
            // binds the share items to the recycler view
            me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters.setAdapter(this.mboundView9, me.tatarka.bindingcollectionadapter2.BindingCollectionAdapters.toItemBinding(viewModelItemBinding), viewModelItems, null, null, null, null);
        }
        // Runs last so the included layout binds with the share and view model just passed to it.
        executeBindingsOn(commonBinding);
    }

    @Override
    public final void onViewClick(int sourceId , android.view.View callbackArg_0) {
        // A click with no share or no view does nothing. Otherwise the share opens with the
        // clicked view's context.
        com.torvoro.android.model.entity.EventDetail.Share share = mShare;
        // share != null
        boolean shareJavaLangObjectNull = false;
        // callbackArg_0 != null
        boolean callbackArg_0JavaLangObjectNull = false;



        shareJavaLangObjectNull = (share) != (null);
        if (shareJavaLangObjectNull) {




            callbackArg_0JavaLangObjectNull = (callbackArg_0) != (null);
            if (callbackArg_0JavaLangObjectNull) {




                share.openIntent(callbackArg_0.getContext());
            }
        }
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // Forwarded so the included layout observes with the same lifecycle.
        super.setLifecycleOwner(lifecycleOwner);
        commonBinding.setLifecycleOwner(lifecycleOwner);
    }
}
