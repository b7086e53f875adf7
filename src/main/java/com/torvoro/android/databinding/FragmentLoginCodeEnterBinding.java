/*
 * Base binding for the code-entry layout: it holds the code field, the submit button, the scroll
 * container and the progress bar, plus the enter state and view model that the concrete binding
 * receives through the two abstract setters.
 */
package com.torvoro.android.databinding;

import androidx.databinding.ViewDataBinding;

public abstract class FragmentLoginCodeEnterBinding extends ViewDataBinding {
    public final com.google.android.material.textfield.TextInputEditText codeInput;
    public final com.google.android.material.button.MaterialButton submitButton;
    public final android.widget.ScrollView scrollView;
    public final android.widget.ProgressBar progressBar;
    public com.torvoro.android.ui.login.LoginCodeState.Enter mEnterState;
    public com.torvoro.android.ui.login.LoginCodeViewModel mViewModel;

    /**
     * codeInputLayout is accepted, but only the four views below become fields.
     */
    public FragmentLoginCodeEnterBinding(Object _bindingComponent, android.view.View _root, int _localFieldCount, com.google.android.material.textfield.TextInputEditText codeInput, com.google.android.material.textfield.TextInputLayout codeInputLayout, com.google.android.material.button.MaterialButton submitButton, android.widget.ScrollView scrollView, android.widget.ProgressBar progressBar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.codeInput = codeInput;
        this.submitButton = submitButton;
        this.scrollView = scrollView;
        this.progressBar = progressBar;
    }

    public abstract void setEnterState(com.torvoro.android.ui.login.LoginCodeState.Enter enterState);

    /**
     * The parent login-code binding calls this whenever its view-model bit or initial bit is
     * dirty, so the value may be null.
     */
    public abstract void setViewModel(com.torvoro.android.ui.login.LoginCodeViewModel viewModel);
}
