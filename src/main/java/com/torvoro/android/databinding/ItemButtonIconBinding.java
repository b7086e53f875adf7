/*
 * Holds the two variables of an icon row, the IconRvItem that is shown and the IconButtonView that
 * supplies colors and receives clicks.
 */
package com.torvoro.android.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.torvoro.android.model.entity.IconRvItem;
import com.torvoro.android.ui.buttons.icon.IconButtonView;

public abstract class ItemButtonIconBinding extends ViewDataBinding {
    public IconRvItem mIconItem;

    public IconButtonView mButtonView;

    public ItemButtonIconBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

}
