/*
 * Binds one color row. The item's color goes to Helpers.id for mboundView1's background and
 * mboundView2's image tint. mboundView2 is hidden when the item is not selected, and a click on
 * the row passes the item to the ColorButtonView. setVariable and the item's own property
 * callbacks set bits in mDirtyFlags (0x1 item replaced, 0x2 button view replaced, 0x4 selected
 * changed, 0x8 rebind all), and executeBindings consumes them. The item is observed as local field
 * 0, so a change to selected arrives through onFieldChange without setting the item again.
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
import com.torvoro.android.model.entity.ColorRvItem;
import com.torvoro.android.ui.buttons.color.ColorButtonView;

public class ItemButtonColorBindingImpl extends ItemButtonColorBinding implements OnClickListener.Listener {

    /**
     * Every bit is set at first; the constructor's invalidateAll then leaves only 0x8.
     */
    public long mDirtyFlags = -1L;
    // views
    @NonNull
    public final ConstraintLayout mboundView0;
    @NonNull
    public final View mboundView1;
    @NonNull
    public final AppCompatImageView mboundView2;
    // listeners
    public final View.OnClickListener mCallback1;

    public ItemButtonColorBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots: the root layout, mboundView1 and mboundView2. No id table is passed,
        // because every view has a tag of its own.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, null));
    }
    private ItemButtonColorBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observed local field, the ColorRvItem.
        super(bindingComponent, root, 1);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (View) bindings[1];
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
            ColorRvItem colorItem = (ColorRvItem) variable;
            // Moves the property listener from any earlier item to this one, or removes it for
            // null. Later changes on the item then reach onFieldChange with local id 0.
            updateRegistration(0, colorItem);
            this.mColorItem = colorItem;
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            notifyPropertyChanged(BR.item);
            requestRebind();
        }
        else if (BR.viewModel == variableId) {
            // The button view is not observed and is read only when the row is clicked, so
            // replacing it changes no view.
            this.mButtonView = (ColorButtonView) variable;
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
                return onChangeColorItem((ColorRvItem) object, fieldId);
        }
        return false;
    }
    private boolean onChangeColorItem(ColorRvItem ColorItem, int fieldId) {
        // BR._all is treated as a new item (0x1). BR.selected sets only 0x4, so only mboundView2's
        // visibility is redone. Any other field returns false, and no rebind follows.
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
        ColorRvItem colorItem = mColorItem;
        int colorItemColor = 0;
        boolean colorItemNotSelected;

        // Mask 0xd covers item, selected and all. A null item counts as not selected, so
        // mboundView2 becomes gone.
        if ((dirtyFlags & 0xdL) != 0) {
                colorItemNotSelected = !(colorItem != null ? colorItem.isSelected() : false);
                // The color is read only for 0x9, that is item or all. On a selected-only pass
                // colorItemColor stays 0, but the 0x9 block that uses it is skipped as well.
                if ((dirtyFlags & 0x9L) != 0 && colorItem != null) {
                    // read colorItem.color
                    colorItemColor = colorItem.getColor();
                }
        }
        else {
                colorItemNotSelected = false;
        }
        if ((dirtyFlags & 0x8L) != 0) {
            // The listener never changes, so it is attached only on a full rebind.
            this.mboundView0.setOnClickListener(mCallback1);
        }
        if ((dirtyFlags & 0x9L) != 0) {
            Helpers.id.tintBackground(this.mboundView1, colorItemColor);
            Helpers.id.setImageTint(this.mboundView2, colorItemColor);
        }
        if ((dirtyFlags & 0xdL) != 0) {
            // setGone(true) hides the view and setGone(false) makes it visible.
            androidx.core.view.ViewKt.setGone(this.mboundView2, colorItemNotSelected);
        }
    }

    @Override
    public final void onViewClick(int sourceId , View callbackArg_0) {
        // localize variables for thread safety
        ColorRvItem colorItem = mColorItem;
        ColorButtonView buttonView = mButtonView;
        if (buttonView != null) {
            buttonView.bindColor(colorItem);
        }
    }
}
