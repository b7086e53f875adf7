package com.torvoro.android.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.torvoro.android.model.entity.ScannedItem;

/**
 * Base binding for a barcode scan item. mScannedItem holds the bound ScannedItem, and itemText is
 * the one view kept as a field.
 */
public abstract class ItemBarcodeScanBinding extends ViewDataBinding {


    public ScannedItem mScannedItem;

    // views
    public final androidx.appcompat.widget.AppCompatTextView itemText;


    public ItemBarcodeScanBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.appcompat.widget.AppCompatTextView TextView
        , androidx.appcompat.widget.AppCompatTextView TextView2
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.itemText = TextView;
    }

}
