/*
 * Base binding for the code-scan layout; it exposes the barcode scanner view and the frame around
 * it, and receives the parent's view model through setViewModel.
 */
package com.torvoro.android.databinding;

import androidx.databinding.ViewDataBinding;

public abstract class FragmentLoginCodeScanBinding extends ViewDataBinding {
    public final com.journeyapps.barcodescanner.DecoratedBarcodeView barcode;
    public final android.widget.FrameLayout scanFrame;

    public FragmentLoginCodeScanBinding(Object _bindingComponent, android.view.View _root, int _localFieldCount, com.journeyapps.barcodescanner.DecoratedBarcodeView barcodeView, android.widget.FrameLayout scanFrame) {
        super(_bindingComponent, _root, _localFieldCount);
        this.barcode = barcodeView;
        this.scanFrame = scanFrame;
    }

    public abstract void setViewModel(com.torvoro.android.ui.login.LoginCodeViewModel viewModel);
}
