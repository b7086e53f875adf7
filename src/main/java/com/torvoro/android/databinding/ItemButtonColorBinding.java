/*
 * Holds the two variables of a color swatch row, the ColorRvItem that is shown and the
 * ColorButtonView that is told about clicks.
 */
package com.torvoro.android.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.torvoro.android.model.entity.ColorRvItem;
import com.torvoro.android.ui.buttons.color.ColorButtonView;

public abstract class ItemButtonColorBinding extends ViewDataBinding {
    public ColorRvItem mColorItem;

    public ColorButtonView mButtonView;

    public ItemButtonColorBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

}
