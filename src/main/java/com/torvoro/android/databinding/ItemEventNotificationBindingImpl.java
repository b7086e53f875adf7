/*
 * Fills a scrolling notification detail view. The event title and body go into two text views, and
 * the included item_event_common binding receives the notification and the view model. A
 * RecyclerView lists similar notifications, and it and the view before it are hidden together when
 * that list is empty. Setting item or viewModel, or a change of all properties reported by the
 * included binding, the view model or the current items list, ORs a bit into mDirtyFlags.
 * executeBindings swaps the bits out under the lock and recomputes only the views those bits feed:
 * 0x1 included binding, 0x2 view model, 0x4 items list, 0x8 notification, 0x10 full invalidation.
 */
package com.torvoro.android.databinding;

import androidx.databinding.adapters.ViewBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import com.torvoro.android.BR;
import com.torvoro.android.R;
import com.torvoro.android.model.entity.EventDetail;
import com.torvoro.android.model.entity.SimilarNotification;
import com.torvoro.android.ui.events.swipe.SwipeEventDetailViewModel;
import com.torvoro.model.internal.event.NotificationEvent;


import me.tatarka.bindingcollectionadapter2.OnItemBind;
import me.tatarka.bindingcollectionadapter2.collections.DiffObservableList;

public class ItemEventNotificationBindingImpl extends ItemEventNotificationBinding  {

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    static {
        // Uses nine binding slots. Layout slot 1 includes item_event_common into slot 6, and the
        // views with ids event_data_wrapper and title2 take slots 7 and 8, which the constructor
        // passes up as the iconWrapper and title2 arguments.
        sIncludes = new ViewDataBinding.IncludedLayouts(9);
        sIncludes.setIncludes(1, 
            new String[] {"item_event_common"},
            new int[] {6},
            new int[] {R.layout.item_event_common});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.event_data_wrapper, 7);
        sViewsWithIds.put(R.id.title2, 8);
    }
    // views
    public final android.widget.ScrollView mboundView0;
    public final android.widget.LinearLayout mboundView1;
    public final androidx.appcompat.widget.AppCompatTextView mboundView2;
    public final androidx.appcompat.widget.AppCompatTextView mboundView3;
    public final androidx.appcompat.widget.AppCompatTextView mboundView4;
    public final androidx.recyclerview.widget.RecyclerView mboundView5;

    /**
     * Begins with all bits set, until the constructor's invalidateAll replaces it with 0x10.
     */
    public long mDirtyFlags = -1L;

    public ItemEventNotificationBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private ItemEventNotificationBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Three local fields are used: 0 for the included binding, 1 for the view model and 2 for
        // the items list, matching the cases in onFieldChange.
        super(bindingComponent, root, 3
            , (com.torvoro.android.databinding.ItemEventCommonBinding) bindings[6]
            , (android.widget.LinearLayout) bindings[7]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[8]
            );
        ViewDataBinding included = commonVw;
        if (included != null) {
            setContainedBinding(included);
        }
        this.mboundView0 = (android.widget.ScrollView) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (androidx.appcompat.widget.AppCompatTextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (androidx.appcompat.widget.AppCompatTextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (androidx.appcompat.widget.AppCompatTextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (androidx.recyclerview.widget.RecyclerView) bindings[5];
        this.mboundView5.setTag(null);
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
        // Pending work in the included binding also counts as pending here.
        if (commonVw.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x10 alone matches every mask in executeBindings, so one full invalidation
            // recomputes all views.
            mDirtyFlags = 0x10L;
        }
        commonVw.invalidateAll();
        requestRebind();
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        commonVw.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeCommonVw((com.torvoro.android.databinding.ItemEventCommonBinding) object, fieldId);
            case 1 :
                return onChangeViewModel((SwipeEventDetailViewModel) object, fieldId);
            case 2 :
                return onChangeNotificationItems((DiffObservableList<SimilarNotification>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeCommonVw(com.torvoro.android.databinding.ItemEventCommonBinding CommonVw, int fieldId) {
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
    /**
     * The list is registered in executeBindings, not in setVariable, so this fires for whichever
     * list the current notification supplied at the last bind.
     */
    private boolean onChangeNotificationItems(DiffObservableList<SimilarNotification> NotificationItems, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (BR.item == variableId) {
            // The notification itself is not observed; its items list is registered later, in
            // executeBindings.
            this.notification = (EventDetail.Notification) variable;
            synchronized(this) {
                mDirtyFlags |= 0x8L;
            }
            notifyPropertyChanged(BR.item);
            super.requestRebind();
        }
        else if (BR.viewModel == variableId) {
            SwipeEventDetailViewModel ViewModel = (SwipeEventDetailViewModel) variable;
            updateRegistration(1, ViewModel);
            this.viewModel = ViewModel;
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
        String notificationEventBody = null;
        DiffObservableList<SimilarNotification> notificationItems = null;
        // Stays false when there is no notification or no list, so in that case both list views
        // remain visible.
        boolean rvEmptyViewNotificationItemsEmpty = false;
        String notificationEventTitle = null;
        EventDetail.Notification notification = this.notification;
        SwipeEventDetailViewModel viewModel = this.viewModel;
        OnItemBind<SimilarNotification> rvItemBinding = null;

        // 0x1c covers a list change, a new notification and full invalidation, since any of them
        // can change the list or its contents.
        if ((dirtyFlags & 0x1cL) != 0) {
            if (notification != null) {
                rvItemBinding = notification.getItemBinding();
                notificationItems = notification.getItems();
            }
            // Moves local field 2 to the current list, or drops the registration when the list is
            // null, so a list replaced by a new notification no longer drives rebinds.
            updateRegistration(2, notificationItems);
            if (notificationItems != null) {
                rvEmptyViewNotificationItemsEmpty = notificationItems.isEmpty();
            }
            // Title and body depend only on the notification, so a bare list change (0x4) skips
            // reading them.
            if ((dirtyFlags & 0x18L) != 0) {
                NotificationEvent notificationEvent = null;
                if (notification != null) {
                    notificationEvent = notification.getEvent();
                }
                if (notificationEvent != null) {
                    notificationEventBody = notificationEvent.getBody();
                    notificationEventTitle = notificationEvent.getTitle();
                }
            }
        }
        // For example, flags 0x4 alone skip this block and the view model block, and only refresh
        // visibility and the adapter below.
        if ((dirtyFlags & 0x18L) != 0) {
            commonVw.setEventDetail(notification);
            TextViewBindingAdapter.setText(this.mboundView2, notificationEventTitle);
            TextViewBindingAdapter.setText(this.mboundView3, notificationEventBody);
        }
        if ((dirtyFlags & 0x12L) != 0) {
            commonVw.setViewModel(viewModel);
        }
        if ((dirtyFlags & 0x1cL) != 0) {
            // The view before the list and the list share one flag: an empty list makes both gone,
            // and a non-empty one makes both visible.
            androidx.core.view.ViewKt.setGone(this.mboundView4, rvEmptyViewNotificationItemsEmpty);
            androidx.core.view.ViewKt.setGone(this.mboundView5, rvEmptyViewNotificationItemsEmpty);
            // The item layout choice and the list both come from the notification; null is passed
            // for each remaining optional argument.
            me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters.setAdapter(mboundView5, me.tatarka.bindingcollectionadapter2.BindingCollectionAdapters.toItemBinding(rvItemBinding), notificationItems, null, null, null, null);
        }
        // Always runs, so the included binding applies whatever the setters above marked.
        executeBindingsOn(commonVw);
    }
}
