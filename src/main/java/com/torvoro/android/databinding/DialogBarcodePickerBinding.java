/*
 * Declares the sound picker dialog binding with a SoundPicker.Data variable and an abstract setter
 * that subclasses implement. The static inflate builds the layout detached from any parent, using
 * the default component.
 */
package com.torvoro.android.databinding;

import android.view.View;

import com.torvoro.android.ui.settings.barcode.SoundPicker;

public abstract class DialogBarcodePickerBinding extends androidx.databinding.ViewDataBinding {
    /**
     * Set through setData; the subclass reads it when it binds the list.
     */
    public SoundPicker.Data data;
    public DialogBarcodePickerBinding(Object _bindingComponent, View _root, int _localFieldCount
        ) {
        super(_bindingComponent, _root, _localFieldCount);
    }
    public static final int defaultValue;
    static {
        defaultValue = 0;
    }
    /**
     * Implementations store the value and schedule a rebind.
     */
    public abstract void setData(SoundPicker.Data data);

    /**
     * Inflates the layout without a parent and returns its binding.
     */
    public static DialogBarcodePickerBinding inflate(android.view.LayoutInflater inflater) {
        // A null parent with attach set to false leaves adding the view to the caller.
        return androidx.databinding.ViewDataBinding.<DialogBarcodePickerBinding>inflateInternal(inflater, com.torvoro.android.R.layout.dialog_barcode_picker, null, false, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
}
