package com.torvoro.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.torvoro.android.BR;

/**
 * Binds a title item to a single text view. Dirty bits: 0x1 title item, 0x2 full invalidation.
 */
public class ItemEventTitleBindingImpl extends ItemEventTitleBinding  {

    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView mboundView0;

    public long mDirtyFlags = -1L;

    public ItemEventTitleBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // One slot, the root text view, with no includes and no id-only views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, null, null));
    }
    private ItemEventTitleBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
        );
        this.mboundView0 = (androidx.appcompat.widget.AppCompatTextView) bindings[0];
        this.mboundView0.setTag(null);
        root.setTag(com.torvoro.android.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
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
        // Variable 45 carries the title item. It is observed in slot 0, so any change it reports
        // marks 0x1 and triggers a rebind.
        if (BR.item == variableId) {
            com.torvoro.android.model.entity.recycler.EventTitleItem titleItem = (com.torvoro.android.model.entity.recycler.EventTitleItem) variable;
            updateRegistration(0, titleItem);
            this.mTitleItem = titleItem;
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
    public boolean onFieldChange(int variableId, Object variable, int fieldId) {
        switch(variableId) {
            case 0 :
                return onChangeTitleItem((com.torvoro.android.model.entity.recycler.EventTitleItem) variable, fieldId);
        }
        return false;
    }
    private boolean onChangeTitleItem(com.torvoro.android.model.entity.recycler.EventTitleItem TitleItem, int fieldId) {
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

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.torvoro.android.model.entity.recycler.EventTitleItem titleItem = mTitleItem;
        // getTitle returns an int, so setText(int) below reads it as a string resource id. With no
        // item it stays 0.
        int titleItemTitle = 0;

        if ((dirtyFlags & 0x3L) != 0) {



                if (titleItem != null) {
                    // read titleItem.title
                    titleItemTitle = titleItem.getTitle();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            this.mboundView0.setText(titleItemTitle);
        }
    }
}
