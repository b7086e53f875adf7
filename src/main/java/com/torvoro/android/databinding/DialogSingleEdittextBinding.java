package com.torvoro.android.databinding;

import android.view.View;

/**
 * Base binding for a dialog with one text input. It exposes the layout and its edit text and
 * declares no variables.
 */
public abstract class DialogSingleEdittextBinding extends androidx.databinding.ViewDataBinding {
    public final com.google.android.material.textfield.TextInputLayout inputLayout;
    public final com.google.android.material.textfield.TextInputEditText inputText;
    public DialogSingleEdittextBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.google.android.material.textfield.TextInputLayout inputLayout
        , com.google.android.material.textfield.TextInputEditText inputText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.inputLayout = inputLayout;
        this.inputText = inputText;
    }

    public static final int defaultValue;
    static {
        defaultValue = 0;
    }
}
