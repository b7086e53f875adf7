/*
 * Binds one icon row. The item supplies the icon resource and the selected flag, the
 * IconButtonView supplies the background and tint colors, and a click passes the item to that
 * view. mDirtyFlags follows the same bit plan as the color row (0x1 item, 0x2 button view, 0x4
 * selected, 0x8 all). Here, though, mask 0xa lets the button view drive views. The item is
 * observed as local field 0. The button view is not observed, so new colors on it show only after
 * it is set again or the whole binding is invalidated.
 */
package com.torvoro.android.databinding;

import com.torvoro.android.Helpers;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import com.torvoro.android.BR;
import com.torvoro.android.R;
import com.torvoro.android.generated.callback.OnClickListener;
import com.torvoro.android.model.entity.IconRvItem;
import com.torvoro.android.ui.buttons.icon.IconButtonView;
import com.torvoro.feature.photo.FeatureHelpers;

public class ItemButtonIconBindingImpl extends ItemButtonIconBinding implements OnClickListener.Listener {

    /**
     * Every bit is set until the constructor's invalidateAll leaves only 0x8.
     */
    public long mDirtyFlags = -1L;
    // views
    @NonNull
    public final ConstraintLayout mboundView0;
    @NonNull
    public final AppCompatImageView mboundView1;
    @NonNull
    public final AppCompatImageView mboundView2;
    // listeners
    public final View.OnClickListener mCallback1;

    public ItemButtonIconBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, null));
    }
    private ItemButtonIconBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observed local field, the IconRvItem, which setVariable registers.
        super(bindingComponent, root, 1
            );
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (AppCompatImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (AppCompatImageView) bindings[2];
        this.mboundView2.setTag(null);
        root.setTag(R.id.dataBinding, this);
        // listeners
        mCallback1 = new OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.item == variableId) {
            IconRvItem iconItem = (IconRvItem) variable;
            // Moves the property listener onto the new item, so its selected changes reach
            // onChangeIconItem.
            updateRegistration(0, iconItem);
            this.mIconItem = iconItem;
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            notifyPropertyChanged(BR.item);
            requestRebind();
        }
        else if (BR.viewModel == variableId) {
            this.mButtonView = (IconButtonView) variable;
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
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeIconItem((IconRvItem) object, fieldId);
        }
        return false;
    }
    private boolean onChangeIconItem(IconRvItem IconItem, int fieldId) {
        // _all redoes everything that depends on the item. selected redoes only mboundView2's
        // visibility. Any other field returns false and schedules nothing.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == BR.selected) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        IconRvItem iconItem = mIconItem;
        IconButtonView buttonView = mButtonView;
        int iconBackgroundColor = 0;
        boolean iconItemNotSelected;
        int iconItemIcon;
        int buttonViewIconTint;

        // Mask 0xd covers item, selected and all. A null item counts as not selected, so
        // mboundView2 is hidden.
        if ((dirtyFlags & 0xdL) != 0) {
                iconItemNotSelected = !(iconItem != null ? iconItem.isSelected() : false);
                // read iconItem.icon
                iconItemIcon = (dirtyFlags & 0x9L) != 0 && iconItem != null ? iconItem.getIcon() : 0;
        }
        else {
                iconItemIcon = 0;
                iconItemNotSelected = false;
        }
        // Mask 0xa covers button view and all. With a null button view both colors stay 0 and are
        // still applied below.
        if ((dirtyFlags & 0xaL) != 0 && buttonView != null) {
                // read buttonView.iconBackgroundColor
                iconBackgroundColor = buttonView.getIconBackgroundColor();
                // read buttonView.iconTint
                buttonViewIconTint = buttonView.getIconTint();
        }
        else {
                buttonViewIconTint = 0;
        }
        if ((dirtyFlags & 0x8L) != 0) {
            this.mboundView0.setOnClickListener(mCallback1);
        }
        // The background color is used twice, for mboundView1's background and as mboundView2's
        // image tint. The tint color goes only to mboundView1's image.
        if ((dirtyFlags & 0xaL) != 0) {
            Helpers.id.tintBackground(this.mboundView1, iconBackgroundColor);
            Helpers.id.setImageTint(this.mboundView1, buttonViewIconTint);
            Helpers.id.setImageTint(this.mboundView2, iconBackgroundColor);
        }
        if ((dirtyFlags & 0x9L) != 0) {
            // A null item yields resource id 0 here, and the value is passed to
            // setImageResourceSafe unchanged.
            FeatureHelpers.setImageResourceSafe(this.mboundView1, iconItemIcon);
        }
        if ((dirtyFlags & 0xdL) != 0) {
            androidx.core.view.ViewKt.setGone(this.mboundView2, iconItemNotSelected);
        }
    }

    @Override
    public final void onViewClick(int sourceId , View callbackArg_0) {
        // localize variables for thread safety
        IconRvItem iconItem = mIconItem;
        IconButtonView buttonView = mButtonView;
        if (buttonView != null) {
            buttonView.bindIcon(iconItem);
        }
    }
}
