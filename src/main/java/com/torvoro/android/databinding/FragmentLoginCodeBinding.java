/*
 * Base binding for the login-code screen: it holds the included bindings for entering and for
 * scanning a code, the ViewFlipper that contains them, and the view model that the concrete
 * binding passes on to both children.
 */
package com.torvoro.android.databinding;

import androidx.databinding.ViewDataBinding;

public abstract class FragmentLoginCodeBinding extends ViewDataBinding {
    public final com.torvoro.android.databinding.FragmentLoginCodeEnterBinding codeEnterContainer;
    public final com.torvoro.android.databinding.FragmentLoginCodeScanBinding codeScanContainer;
    public final android.widget.ViewFlipper codeScreenFlipper;
    /**
     * Assigned by the concrete binding's setVariable and may be null; the toolbar click then does
     * nothing.
     */
    public com.torvoro.android.ui.login.LoginCodeViewModel mViewModel;

    public FragmentLoginCodeBinding(Object _bindingComponent, android.view.View _root, int _localFieldCount, com.torvoro.android.databinding.FragmentLoginCodeEnterBinding enterBinding, com.torvoro.android.databinding.FragmentLoginCodeScanBinding scanBinding, android.widget.ViewFlipper viewFlipper) {
        super(_bindingComponent, _root, _localFieldCount);
        this.codeEnterContainer = enterBinding;
        this.codeScanContainer = scanBinding;
        this.codeScreenFlipper = viewFlipper;
    }
}
