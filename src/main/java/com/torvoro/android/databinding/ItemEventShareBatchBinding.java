/*
 * Declares the views and the variable for one row of a shared batch: three text views that the
 * Impl subclass fills from a BatchShare held in the share field.
 */
package com.torvoro.android.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import com.torvoro.android.model.entity.BatchShare;

public abstract class ItemEventShareBatchBinding extends ViewDataBinding {

    public final AppCompatTextView titleText;
    public final AppCompatTextView detailText;
    public final AppCompatTextView dateText;
    /**
     * Set only through the subclass's setVariable, which also registers it for change
     * notifications.
     */
    public BatchShare share;

    public ItemEventShareBatchBinding(Object _bindingComponent, View _root, int _localFieldCount
        , AppCompatTextView titleText
        , AppCompatTextView detailText
        , AppCompatTextView dateText
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleText = titleText;
        this.detailText = detailText;
        this.dateText = dateText;
    }
}
