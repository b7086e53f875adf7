/*
 * Binds a layout that has no bound child views and keeps the two variables it accepts in the
 * public viewModel and state fields inherited from MockBinding. Construction maps the root view,
 * clears its tag, stores this binding on the view and marks everything dirty. executeBindings only
 * resets dirtyFlags, so setting a variable changes those fields but nothing on screen.
 */
package com.torvoro.feature.ui.base.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

import com.torvoro.android.BR;
import com.torvoro.android.R;

public class MockBindingImpl extends MockBinding {

    public final View root;
    /**
     * Starts at -1, with every bit set, so hasPendingBindings reports true even before
     * invalidateAll runs; any non-zero value counts as pending.
     */
    public long dirtyFlags = -1;

    public MockBindingImpl(DataBindingComponent component, View view) {
        this(component, view, mapBindings(component, view, 1, null, null));
    }

    // The bound views are mapped once, before the super constructor runs.
    private MockBindingImpl(DataBindingComponent component, View view, Object[] bindings) {
        super(component, view, 0);
        this.root = (View) bindings[0];
        root.setTag(null);
        view.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // After invalidateAll, dirtyFlags is 0x4 until the requested rebind calls
            // executeBindings, which sets it back to 0.
            dirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return false;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // An unknown id returns false.
        boolean variableSet = true;
        // Only ids 78 (state) and 89 (viewModel) are accepted; any other id returns false and leaves both fields as
        // they were.
        if (BR.state == variableId) {
            state = variable;
        } else if (BR.viewModel == variableId) {
            viewModel = variable;
        } else {
            variableSet = false;
        }
        return variableSet;
    }
}
