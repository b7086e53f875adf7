/*
 * Maps the checkbox row's views into the base class fields and has nothing to bind. The root goes
 * in slot 0 and the views found by id go in slots 1 to 3. The dirty flags only track whether a
 * rebind has been asked for: invalidateAll() sets them, and executeBindings() clears them without
 * touching any view.
 */
package com.torvoro.android.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.torvoro.android.R;

public class LayoutCheckboxBindingImpl extends LayoutCheckboxBinding {

    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // These ids fill slots 1 to 3 of the four-slot array, which the constructor passes as
        // checkbox, description and unsupported text.
        sViewsWithIds.put(R.id.checkbox, 1);
        sViewsWithIds.put(R.id.description, 2);
        sViewsWithIds.put(R.id.unsupported, 3);
    }

    public LayoutCheckboxBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Four slots: the root view plus the three views found by id.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }
    private LayoutCheckboxBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.torvoro.android.ui.widget.ManualCheckBox) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            , (android.widget.LinearLayout) bindings[0]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            );
        // Only the root had a binding tag to clear; the other views are found through their ids.
        this.root.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
                // With no expressions to apply, a pass only clears the flags.
                mDirtyFlags = 0;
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
            // The single reset bit just makes hasPendingBindings() report pending work until executeBindings() runs.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Any id is reported as set, and nothing is stored.
        boolean variableSet = true;
            return variableSet;
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
