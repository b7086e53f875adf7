/*
 * Concrete binding for the barcode extra-entry dialog. It finds the root LinearLayout by tag and
 * three views by id, clears the root's tag, and registers itself on the root. It has no variables
 * and no observed fields, so a rebind only clears the dirty flag.
 */
package com.torvoro.android.databinding;

import android.view.View;

import com.torvoro.android.R;

public class DialogBarcodeAdditionalEntryBindingImpl extends DialogBarcodeAdditionalEntryBinding  {

    public static final android.util.SparseIntArray viewIdMap;
    static {
        viewIdMap = new android.util.SparseIntArray();
        // Ids fill slots 1 to 3, and the root takes slot 0, which gives the 4 slots passed to
        // mapBindings.
        viewIdMap.put(R.id.barcode_toolbar, 1);
        viewIdMap.put(R.id.barcode_scanned, 2);
        viewIdMap.put(R.id.barcode_additional_entry, 3);
    }
    // views
    public final android.widget.LinearLayout rootLayout;
    public long mDirtyFlags = -1L;
    public DialogBarcodeAdditionalEntryBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, viewIdMap));
    }
    private DialogBarcodeAdditionalEntryBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means nothing is observed, so onFieldChange never reports a
        // change.
        super(bindingComponent, root, 0
            , (com.google.android.material.textfield.TextInputEditText) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            , (com.google.android.material.appbar.MaterialToolbar) bindings[1]
            );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // A single bit is enough, because no pass here reads different inputs.
                mDirtyFlags = 0x1L;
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
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
            // Returns true for any id and stores nothing.
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object _sender, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Clearing the flags is all this pass does; after it, hasPendingBindings reports false
            // until invalidateAll runs again.
            mDirtyFlags = 0;
        }
    }
}
