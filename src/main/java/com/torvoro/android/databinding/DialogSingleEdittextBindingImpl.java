/*
 * Concrete binding for the single text-input dialog. It finds the root FrameLayout by tag and the
 * input layout and edit text by id, then stores itself on the root. It has no variables or
 * observed fields, so each pass only resets the dirty flag.
 */
package com.torvoro.android.databinding;

import android.view.View;

import com.torvoro.android.R;

public class DialogSingleEdittextBindingImpl extends DialogSingleEdittextBinding  {

    public static final android.util.SparseIntArray viewIdMap;
    static {
        viewIdMap = new android.util.SparseIntArray();
        // Slots 1 and 2 come from ids, and the root takes slot 0, which makes the 3 slots given to
        // mapBindings.
        viewIdMap.put(R.id.input_layout, 1);
        viewIdMap.put(R.id.input_text, 2);
    }
    // views
    public final android.widget.FrameLayout rootLayout;
    public long mDirtyFlags = -1L;
    public DialogSingleEdittextBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, viewIdMap));
    }
    private DialogSingleEdittextBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count of 0 means no observable is ever registered, so onFieldChange
        // always returns false.
        super(bindingComponent, root, 0
            , (com.google.android.material.textfield.TextInputLayout) bindings[1]
            , (com.google.android.material.textfield.TextInputEditText) bindings[2]
            );
        this.rootLayout = (android.widget.FrameLayout) bindings[0];
        this.rootLayout.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // One bit marks the single pending pass.
        synchronized(this) {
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
            // Returns true for any id without storing the value.
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object _sender, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Resetting the flags makes hasPendingBindings false until invalidateAll runs again.
            mDirtyFlags = 0;
        }
    }
}
