/*
 * Holds the views of the barcode screen for data binding: the DecoratedBarcodeView scanner and a
 * RecyclerView, both handed in once by a subclass constructor, plus the bound BarcodeViewModel.
 * Subclasses carry the binding logic itself.
 */
package com.torvoro.android.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.torvoro.android.ui.barcode.BarcodeViewModel;
import com.journeyapps.barcodescanner.DecoratedBarcodeView;

public abstract class FragmentBarcodeBinding extends ViewDataBinding {
    public final RecyclerView recyclerView;
    public final DecoratedBarcodeView barcodeScanner;
    public BarcodeViewModel viewModel;

    public FragmentBarcodeBinding(Object _bindingComponent, View _root, int _localFieldCount, RecyclerView recyclerView, DecoratedBarcodeView barcodeScanner) {
        super(_bindingComponent, _root, _localFieldCount);
        this.recyclerView = recyclerView;
        this.barcodeScanner = barcodeScanner;
    }
}
