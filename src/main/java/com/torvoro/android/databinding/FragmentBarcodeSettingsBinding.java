/*
 * Abstract data binding base for the barcode settings screen, holding the bound
 * BarcodeSettingsViewModel for subclasses to set and read.
 */
package com.torvoro.android.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import com.torvoro.android.ui.settings.barcode.BarcodeSettingsViewModel;

public abstract class FragmentBarcodeSettingsBinding extends ViewDataBinding {
    public BarcodeSettingsViewModel viewModel;

    /**
     * Forwards the binding component, root view and count of observed fields to ViewDataBinding.
     */
    public FragmentBarcodeSettingsBinding(Object _bindingComponent, View _root, int _localFieldCount, AppCompatTextView statusText) {
        super(_bindingComponent, _root, _localFieldCount);
    }
}
