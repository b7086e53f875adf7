/*
 * Keeps the text of one scanned-item row in step with a ScannedItem. setVariable stores the item,
 * marks it dirty and calls requestRebind, and executeBindings later reads the item's text and
 * writes it into itemText. The methods share one long, mDirtyFlags, guarded by synchronizing on
 * this: bit 0x1 means the item was replaced and bit 0x2 means everything must be rebound. Nothing
 * inside the item is observed, so a change within the same ScannedItem shows only after it is set
 * again or the binding is invalidated.
 */
package com.torvoro.android.databinding;

import androidx.databinding.adapters.ViewBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import com.torvoro.android.BR;
import com.torvoro.android.R;
import com.torvoro.android.model.entity.ScannedItem;

public class ItemBarcodeScanBindingImpl extends ItemBarcodeScanBinding  {

    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Puts the title view in slot 2 of the bindings array so mapBindings can find it by id;
        // the title has no bound expression. Slot 0 is the root and slot 1 is itemText.
        sViewsWithIds.put(R.id.barcode_scan_title, 2);
    }
    /**
     * Starts with every bit set, so a rebind counts as pending from the start; the constructor's
     * invalidateAll then narrows the flags to 0x2.
     */
    public long mDirtyFlags = -1L;
    // views
    @NonNull
    public final ConstraintLayout mboundView0;

    public ItemBarcodeScanBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings returns a three-slot array, laid out as given for sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
    }
    private ItemBarcodeScanBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (AppCompatTextView) bindings[1]
            , (AppCompatTextView) bindings[2]
            );
        this.itemText.setTag(null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, because 0x2 alone falls inside executeBindings' mask
                // 0x3 and so redoes every binding.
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
        if (BR.item == variableId) {
            this.mScannedItem = (ScannedItem) variable;
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            notifyPropertyChanged(BR.item);
            requestRebind();
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false because no observable field is registered here, so no outside property
        // change can dirty this binding.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Copies and clears the flags under the lock. A setVariable that runs during this pass
        // sets fresh bits, which start the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        ScannedItem scannedItem = mScannedItem;
        String scannedItemItem = null;

        // Mask 0x3 covers the item bit and the rebind-all bit. With a null item, scannedItemItem
        // stays null and is still written to itemText.
        if ((dirtyFlags & 0x3L) != 0) {



                if (scannedItem != null) {
                    // read scannedItem.item
                    scannedItemItem = scannedItem.getItem();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            TextViewBindingAdapter.setText(this.itemText, scannedItemItem);
        }
    }
}
