package com.rallemex.teanity.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.torvoro.android.R;

/**
 * Binding of implicit_binding_reference, a layout that binds no views; it only declares the
 * variables (item, viewModel) that the library's layouts refer to. Variables are stored and
 * nothing is drawn from them.
 */
public class ImplicitBindingReferenceBindingImpl extends ViewDataBinding {

    public Object item;
    public Object viewModel;
    private long dirtyFlags = -1;

    public ImplicitBindingReferenceBindingImpl(DataBindingComponent component, View view) {
        super(component, view, 0);
        view.setTag(null);
        view.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (variableId == com.rallemex.teagger.ui.BR.item) {
            item = variable;
        } else if (variableId == com.rallemex.teagger.ui.BR.viewModel) {
            viewModel = variable;
        } else {
            return false;
        }
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0;
        }
    }
}
