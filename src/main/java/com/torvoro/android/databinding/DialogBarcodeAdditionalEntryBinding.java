/*
 * Declares the barcode extra-entry dialog binding, which holds the entry field, the scanned-value
 * text and the toolbar. The static inflate creates the view tree together with its binding.
 */
package com.torvoro.android.databinding;

import android.view.View;

public abstract class DialogBarcodeAdditionalEntryBinding extends androidx.databinding.ViewDataBinding {
    public final com.google.android.material.textfield.TextInputEditText barcodeAdditionalEntry;
    public final androidx.appcompat.widget.AppCompatTextView barcodeScanned;
    public final com.google.android.material.appbar.MaterialToolbar toolbar;
    public DialogBarcodeAdditionalEntryBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.google.android.material.textfield.TextInputEditText entryText
        , androidx.appcompat.widget.AppCompatTextView scannedText
        , com.google.android.material.appbar.MaterialToolbar toolbar) {
        super(_bindingComponent, _root, _localFieldCount);
        // The constructor's parameter names differ from the field names: entryText is stored as
        // barcodeAdditionalEntry and scannedText as barcodeScanned.
        this.barcodeAdditionalEntry = entryText;
        this.barcodeScanned = scannedText;
        this.toolbar = toolbar;
    }

    public static final int defaultValue;
    static {
        defaultValue = 0;
    }

    /**
     * Inflates the layout without a parent and returns its binding.
     */
    public static DialogBarcodeAdditionalEntryBinding inflate(android.view.LayoutInflater inflater) {
        // A null parent with attach set to false gives a detached view tree that the caller must
        // add itself; the binding uses the default DataBindingComponent.
        return androidx.databinding.ViewDataBinding.<DialogBarcodeAdditionalEntryBinding>inflateInternal(inflater, com.torvoro.android.R.layout.dialog_barcode_additional_entry, null, false, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
}
