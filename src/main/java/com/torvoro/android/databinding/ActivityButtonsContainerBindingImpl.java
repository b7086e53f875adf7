/*
 * Binding for a layout that has no variables or expressions. It keeps the root FrameLayout, finds
 * the fragment container by view id, and does nothing on variable or field changes. As a result,
 * executeBindings only clears the dirty flag.
 */
package com.torvoro.android.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;

import com.torvoro.android.R;

public class ActivityButtonsContainerBindingImpl extends ActivityButtonsContainerBinding {

    /**
     * Maps the fragment container's view id to slot 1 of the bindings array, so mapBindings can
     * find that view by id.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public long mDirtyFlags = -1L;
    @NonNull
    public final FrameLayout rootLayout;

    static {
        sViewsWithIds.put(R.id.edit_buttons_container, 1);
    }

    public ActivityButtonsContainerBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // There are two slots: 0 holds the root layout and 1 holds the container.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, null, sViewsWithIds));
    }

    private ActivityButtonsContainerBindingImpl(DataBindingComponent bindingComponent, View root,
            Object[] bindings) {
        // There are zero observed local fields, so onFieldChange never receives a notice to
        // handle.
        super(bindingComponent, root, 0, (FragmentContainerView) bindings[1]);
        this.rootLayout = (FrameLayout) bindings[0];
        this.rootLayout.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 1 is the only flag this binding uses. It makes hasPendingBindings true until
            // executeBindings runs.
            this.mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Every variable id is accepted, and nothing is stored.
        return true;
    }
}
