/*
 * Binds one similar-notification row: the title, body and formatted time go into three text views.
 * An expanded state drives an image rotation and line limits, and a click on the row container
 * toggles it. The row object is registered as local field 0, so its change callbacks for all
 * properties, expanded or last set bits 0x1, 0x2 or 0x4, while invalidateAll sets 0x8.
 * executeBindings takes the bits under the lock and redoes only the parts each bit feeds. Nothing
 * is included here, so pending state is only this object's flags.
 */
package com.torvoro.android.databinding;

import androidx.databinding.adapters.ViewBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;
import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.torvoro.android.BR;
import com.torvoro.android.R;
import com.torvoro.android.generated.callback.OnClickListener;
import com.torvoro.android.model.entity.SimilarNotification;
import com.torvoro.model.internal.event.NotificationEvent;

public class ItemEventNotificationSimilarBindingImpl extends ItemEventNotificationSimilarBinding implements com.torvoro.android.generated.callback.OnClickListener.Listener {

    // views
    public final android.widget.FrameLayout mboundView0;
    public final androidx.constraintlayout.widget.ConstraintLayout mboundView1;
    public final androidx.appcompat.widget.AppCompatImageView mboundView3;
    public final android.view.View mboundView6;
    // listeners
    public final View.OnClickListener mCallback1;

    /**
     * All bits are set until invalidateAll in the constructor replaces them with 0x8.
     */
    public long mDirtyFlags = -1L;

    public ItemEventNotificationSimilarBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Uses seven slots and no includes or id-only views; slots 2, 5 and 4 become eventTitle,
        // textValue and timeValue.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, null, null));
    }
    private ItemEventNotificationSimilarBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView3 = (androidx.appcompat.widget.AppCompatImageView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView6 = (android.view.View) bindings[6];
        this.mboundView6.setTag(null);
        this.eventTitle.setTag(null);
        this.textValue.setTag(null);
        this.timeValue.setTag(null);
        root.setTag(R.id.dataBinding, this);
        // Created once per row. Its source id 1 reaches onViewClick, which does not
        // read it.
        mCallback1 = new com.torvoro.android.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x8L;
        }
        requestRebind();
    }


    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeNotification((com.torvoro.android.model.entity.SimilarNotification) object, fieldId);
        }
        return false;
    }
    private boolean onChangeNotification(com.torvoro.android.model.entity.SimilarNotification Notification, int fieldId) {
        // field id 0 stands for a change of all properties
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == BR.expanded) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == BR.last) {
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
            SimilarNotification Notification = (SimilarNotification) variable;
            // Registers the new row on local field 0 so that its property callbacks reach
            // onChangeNotification; bit 0x1 then matches every mask in executeBindings.
            updateRegistration(0, Notification);
            this.notification = Notification;
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            notifyPropertyChanged(BR.item);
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
        String notificationEventTitle = null;
        String notificationFormattedDate = null;
        int dynamicDrawable = 0;
        int maxLines = 0;
        boolean notificationLast = false;
        SimilarNotification notification = this.notification;

        if ((dirtyFlags & 0xfL) != 0) {
            // The texts depend only on the row object, so an expanded or last change alone (0x2 or
            // 0x4) skips reading them.
            if ((dirtyFlags & 0x9L) != 0) {
                NotificationEvent notificationEvent = null;
                if (notification != null) {
                    notificationEvent = notification.getItem();
                    notificationFormattedDate = notification.getDateTime();
                }
                if (notificationEvent != null) {
                    notificationEventTitle = notificationEvent.getTitle();
                    notificationEventBody = notificationEvent.getBody();
                }
            }
            if ((dirtyFlags & 0xbL) != 0) {
                boolean notificationExpanded = false;
                if (notification != null) {
                    notificationExpanded = notification.isExpanded();
                }
                if (notificationExpanded) {
                    dirtyFlags |= 0x20L;
                    dirtyFlags |= 0x80L;
                }
                else {
                    dirtyFlags |= 0x10L;
                    dirtyFlags |= 0x40L;
                }
                // A collapsed row shows one line with the image at 90 degrees. An expanded row
                // gets Integer.MAX_VALUE lines, in effect no limit, with the image at 270 degrees.
                maxLines = notificationExpanded ? Integer.MAX_VALUE : 1;
                dynamicDrawable = notificationExpanded ? 270 : 90;
            }
            // With a null row, last stays false and mboundView6 is shown.
            if ((dirtyFlags & 0xdL) != 0 && notification != null) {
                notificationLast = notification.isLast();
            }
        }
        // The click listener never changes, so it is attached only on full invalidation (0x8), not
        // on every row update.
        if ((dirtyFlags & 0x8L) != 0) {
            this.mboundView1.setOnClickListener(mCallback1);
        }
        if ((dirtyFlags & 0xbL) != 0) {
            // View.setRotation exists only from API level 11, so the build version is checked
            // first.
            if (ViewDataBinding.getBuildSdkInt() >= 11) {
                mboundView3.setRotation(dynamicDrawable);
            }
            // Body and time share the same limit, so they collapse and expand together.
            this.textValue.setMaxLines(maxLines);
            this.timeValue.setMaxLines(maxLines);
        }
        if ((dirtyFlags & 0xdL) != 0) {
            androidx.core.view.ViewKt.setGone(this.mboundView6, notificationLast);
        }
        if ((dirtyFlags & 0x9L) != 0) {
            TextViewBindingAdapter.setText(this.eventTitle, notificationEventTitle);
            TextViewBindingAdapter.setText(this.textValue, notificationEventBody);
            TextViewBindingAdapter.setText(this.timeValue, notificationFormattedDate);
        }
    }

    @Override
    public final void onViewClick(int sourceId , View callbackArg_0) {
        boolean notificationJavaLangObjectNull = false;
        SimilarNotification notification = this.notification;
        boolean notificationExpanded = false;

        // A click with no row bound does nothing. Otherwise it flips expanded, and if the row then
        // reports BR.expanded, bit 0x2 schedules the rotation and line-limit update.
        notificationJavaLangObjectNull = (notification) != (null);
        if (notificationJavaLangObjectNull) {
            notificationExpanded = notification.isExpanded();

            notification.setExpanded(!notificationExpanded);
        }
    }
}
