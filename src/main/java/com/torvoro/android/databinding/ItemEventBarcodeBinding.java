/*
 * Declares the barcode event detail page: an included common section, the data text view and the
 * layout around it, and two variables, the EventDetail.Barcode shown and the
 * SwipeEventDetailViewModel. A subclass passes the views in a fixed argument order, and the
 * constructor keeps the common binding, dataView and dataLayout.
 */
package com.torvoro.android.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import com.torvoro.android.model.entity.EventDetail;
import com.torvoro.android.ui.events.swipe.SwipeEventDetailViewModel;

public abstract class ItemEventBarcodeBinding extends ViewDataBinding {
    public EventDetail.Barcode mBarcode;
    @Nullable
    public final ItemEventCommonBinding commonBinding;
    @NonNull
    public final LinearLayout dataLayout;
    @NonNull
    public final AppCompatTextView dataView;

    public SwipeEventDetailViewModel mViewModel;

    public ItemEventBarcodeBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ItemEventCommonBinding commonBinding
        , AppCompatTextView eventDataTitle
        , AppCompatTextView dataView
        , LinearLayout dataLayout
        , AppCompatTextView title2) {
        // The local field count sizes ViewDataBinding's observer slots.
        super(_bindingComponent, _root, _localFieldCount);
        this.commonBinding = commonBinding;
        this.dataView = dataView;
        this.dataLayout = dataLayout;
    }

}
