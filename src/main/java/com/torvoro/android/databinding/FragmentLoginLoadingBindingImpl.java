/*
 * Binds the loading layout, which is only a root FrameLayout with no data expressions. The dirty
 * word exists so the layout follows the usual invalidate, pending-check and execute cycle; a pass
 * just clears it. The view-model variable id is accepted without keeping the value.
 */
package com.torvoro.android.databinding;

import android.view.View;

import com.torvoro.android.BR;
import com.torvoro.android.R;
import com.torvoro.android.ui.login.LoginCodeViewModel;

public class FragmentLoginLoadingBindingImpl extends FragmentLoginLoadingBinding  {

    public final android.widget.FrameLayout mboundView0;

    public FragmentLoginLoadingBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // With no includes and no ids, the one-slot array holds only the root FrameLayout.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, null, null));
    }
    private FragmentLoginLoadingBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        // Clears the root's tag once mapping has located it.
        this.mboundView0.setTag(null);
        root.setTag(R.id.dataBinding, this);
        // Sets the dirty word to 0x2, so the first hasPendingBindings call is true.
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
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // 89 is the binding id of the view model variable; this layout does not use it
        if (BR.viewModel == variableId) {
            LoginCodeViewModel viewModel = (LoginCodeViewModel) variable;
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only field 0 is handled, and only a whole-object change sets 0x1 and returns true to ask
        // for a rebind.
        if (localFieldId != 0) {
            return false;
        }
        LoginCodeViewModel changedViewModel = (LoginCodeViewModel) object;
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        // A pass only clears the bits; after it, hasPendingBindings is false until invalidateAll
        // or a field change sets a bit again.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    /**
     * All bits are set until the constructor's invalidateAll replaces them with 0x2.
     */
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
