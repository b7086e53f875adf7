/*
 * Binds a caption row whose root is one text view. Setting BR.item stores the CaptionItem and
 * marks bit 0x1; invalidateAll() marks 0x2 as a full refresh. executeBindings() takes both bits,
 * and when either is set it writes the caption's text resource into the view. No field is
 * observed, so only a new setVariable call or a full invalidation causes a refresh.
 */
package com.torvoro.android.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.torvoro.android.BR;
import com.torvoro.android.R;
import com.torvoro.android.model.entity.recycler.CaptionItem;

public class ItemTextBindingImpl extends ItemTextBinding {

    // views
    public final androidx.appcompat.widget.AppCompatTextView textView;

    public ItemTextBindingImpl(DataBindingComponent bindingComponent, View root) {
        // One slot and no include or id tables: the root text view is the only mapped view and
        // sits in slot 0.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 1, null, null));
    }
    private ItemTextBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // With a field count of 0 nothing is observed, which is why onFieldChange() always returns false.
        super(bindingComponent, root, 0
            );
        // The root view itself is the text view.
        this.textView = (androidx.appcompat.widget.AppCompatTextView) bindings[0];
        this.textView.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.torvoro.android.model.entity.recycler.CaptionItem captionItem = mCaptionItem;
        int captionItemText = 0;

        // 0x3 covers both the item bit and the full-refresh bit, so either one rewrites the text.
        if ((dirtyFlags & 0x3L) != 0) {



                if (captionItem != null) {
                    // read captionItem.text
                    captionItemText = captionItem.getText();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            this.textView.setText(captionItemText);
        }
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
    public void invalidateAll() {
        synchronized(this) {
            // Assigns rather than ORs, so the flags hold only the full-refresh bit.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (BR.item == variableId) {
            this.mCaptionItem = (CaptionItem) variable;
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            notifyPropertyChanged(BR.item);
            requestRebind();
        }
        else {
            // Ids other than BR.item return false and change nothing.
            variableSet = false;
        }
            return variableSet;
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
