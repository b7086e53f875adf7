/*
 * Declares the single text-input dialog binding, which holds the input layout and its edit field.
 * The static inflate builds the layout detached from any parent, using the default component.
 */
package com.torvoro.android.databinding;

import android.view.View;

public abstract class DialogSingleEdittextBinding extends androidx.databinding.ViewDataBinding {
    public final com.google.android.material.textfield.TextInputLayout inputLayout;
    public final com.google.android.material.textfield.TextInputEditText inputText;
    public DialogSingleEdittextBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.google.android.material.textfield.TextInputLayout inputLayout
        , com.google.android.material.textfield.TextInputEditText inputText) {
        super(_bindingComponent, _root, _localFieldCount);
        // Both views are kept, so callers can read the typed text through inputText and use
        // inputLayout for the surrounding layout.
        this.inputLayout = inputLayout;
        this.inputText = inputText;
    }

    public static final int defaultValue;
    static {
        defaultValue = 0;
    }

    /**
     * Inflates the layout without a parent and returns its binding.
     */
    public static DialogSingleEdittextBinding inflate(android.view.LayoutInflater inflater) {
        // A null parent with attach set to false means the caller attaches the returned root.
        return androidx.databinding.ViewDataBinding.<DialogSingleEdittextBinding>inflateInternal(inflater, com.torvoro.android.R.layout.dialog_single_edittext, null, false, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
}
