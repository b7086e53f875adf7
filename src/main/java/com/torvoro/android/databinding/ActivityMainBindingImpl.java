/*
 * Binding for the main screen's coordinator layout and bottom navigation view. executeBindings
 * evaluates nothing and clears all bits without reading them. Change notices from observed slot 0
 * set bit 1, and invalidateAll sets bit 2.
 */
package com.torvoro.android.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.torvoro.android.BR;
import com.torvoro.android.R;
import com.torvoro.android.ui.MainViewModel;

public class ActivityMainBindingImpl extends ActivityMainBinding {

    /**
     * Maps the bottom navigation view's id to slot 1 of the bindings array.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public long mDirtyFlags = -1L;
    @NonNull
    public final CoordinatorLayout coordinatorLayout;

    static {
        sViewsWithIds.put(R.id.main_bottom_navigation, 1);
    }

    public ActivityMainBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // There are two slots: 0 holds the coordinator and 1 holds the bottom navigation view.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, null, sViewsWithIds));
    }

    private ActivityMainBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // This binding has one observed local field, slot 0.
        super(bindingComponent, root, 1, (BottomNavigationView) bindings[1]);
        this.coordinatorLayout = (CoordinatorLayout) bindings[0];
        this.coordinatorLayout.setTag(null);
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
            // Bit 2 is the full invalidation bit here, because bit 1 belongs to slot 0 change
            // notices.
            this.mDirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only slot 0 is observed, so any other id returns false.
        if (localFieldId != 0) {
            return false;
        }
        MainViewModel viewModel = (MainViewModel) object;
        // Only BR._all notices set the dirty bit. Returning true asks the framework to rebind.
        if (fieldId != BR._all) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        return true;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Any variable id other than viewModel is reported as not handled.
        if (BR.viewModel != variableId) {
            return false;
        }
        MainViewModel viewModel = (MainViewModel) variable;
        // The viewModel variable is reported as handled, but nothing is registered or stored.
        return true;
    }
}
