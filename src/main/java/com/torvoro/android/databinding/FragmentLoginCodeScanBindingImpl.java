/*
 * Binds the scan layout, which has no data expressions. It maps the root frame and the barcode
 * view, and keeps a dirty word so that hasPendingBindings and executeBindings follow the usual
 * rebind cycle. It accepts the view-model variable id without keeping the value.
 */
package com.torvoro.android.databinding;

import android.view.View;

import com.torvoro.android.BR;
import com.torvoro.android.R;
import com.torvoro.android.ui.login.LoginCodeViewModel;

public class FragmentLoginCodeScanBindingImpl extends FragmentLoginCodeScanBinding  {

    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // The barcode view is found by its id and placed in slot 1 of a 2-slot array; slot 0 is
        // the root frame.
        sViewsWithIds.put(R.id.barcode, 1);
    }

    public FragmentLoginCodeScanBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, null, sViewsWithIds));
    }
    private FragmentLoginCodeScanBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field is reserved, and onFieldChange handles it as field 0.
        super(bindingComponent, root, 1
            , (com.journeyapps.barcodescanner.DecoratedBarcodeView) bindings[1]
            , (android.widget.FrameLayout) bindings[0]
            );
        // Clears the root frame's tag once mapping has located it.
        this.scanFrame.setTag(null);
        root.setTag(R.id.dataBinding, this);
        // Sets the dirty word to 0x2, so hasPendingBindings is true until the first pass clears
        // it.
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
    public void setViewModel(com.torvoro.android.ui.login.LoginCodeViewModel ViewModel) {
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Field ids other than 0 are ignored; for field 0 only a whole-object change sets 0x1 and
        // asks for a rebind.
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
        // With nothing to bind, a pass only clears the bits, so hasPendingBindings is false until
        // the next invalidation.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    /**
     * All bits are set until the constructor's invalidateAll replaces them with 0x2.
     */
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
