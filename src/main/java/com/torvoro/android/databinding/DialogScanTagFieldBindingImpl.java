/*
 * Concrete binding for the scan-tag dialog. It finds the root FrameLayout by tag and the input
 * layout and field by id, then registers itself on the root. With no variables or observed fields,
 * executeBindings only clears the dirty flag.
 */
package com.torvoro.android.databinding;

import android.view.View;

import com.torvoro.android.R;

public class DialogScanTagFieldBindingImpl extends DialogScanTagFieldBinding  {

    public static final android.util.SparseIntArray viewIdMap;
    static {
        viewIdMap = new android.util.SparseIntArray();
        // Id-mapped slots 1 and 2, plus slot 0 for the root, give the 3 slots passed to
        // mapBindings.
        viewIdMap.put(R.id.scan_tag_layout, 1);
        viewIdMap.put(R.id.scan_tag_field, 2);
    }
    // views
    public final android.widget.FrameLayout scanTagLayout;
    public long mDirtyFlags = -1L;
    public DialogScanTagFieldBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, viewIdMap));
    }
    private DialogScanTagFieldBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 2 is the text field and slot 1 the input layout, in the order the base constructor
        // takes them.
        super(bindingComponent, root, 0
            , (com.google.android.material.textfield.TextInputEditText) bindings[2]
            , (com.google.android.material.textfield.TextInputLayout) bindings[1]
            );
        this.scanTagLayout = (android.widget.FrameLayout) bindings[0];
        this.scanTagLayout.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // One bit marks the single pending pass.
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
            // Returns true for any id and keeps nothing.
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object _sender, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // The only work is clearing the flags, after which hasPendingBindings is false.
            mDirtyFlags = 0;
        }
    }
}
