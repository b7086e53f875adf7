/*
 * Declares the scan-tag dialog binding, which keeps its text field for callers. The static inflate
 * builds the layout detached from any parent, using the default component.
 */
package com.torvoro.android.databinding;

import android.view.View;

public abstract class DialogScanTagFieldBinding extends androidx.databinding.ViewDataBinding {
    public final com.google.android.material.textfield.TextInputEditText scanTagField;
    public DialogScanTagFieldBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.google.android.material.textfield.TextInputEditText scanTagField
        , com.google.android.material.textfield.TextInputLayout inputLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        // Only the text field is stored in a field here.
        this.scanTagField = scanTagField;
    }

    public static final int defaultValue;
    static {
        defaultValue = 0;
    }

    /**
     * Inflates the layout without a parent and returns its binding.
     */
    public static DialogScanTagFieldBinding inflate(android.view.LayoutInflater inflater) {
        // A null parent with attach set to false leaves adding the view to the caller; the default
        // DataBindingComponent is used.
        return androidx.databinding.ViewDataBinding.<DialogScanTagFieldBinding>inflateInternal(inflater, com.torvoro.android.R.layout.dialog_scan_tag_field, null, false, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
}
