/*
 * Declares a title row with left and right icon views and two variables, the ButtonTitleItem that
 * is shown and the ButtonsViewModel. A subclass supplies both icon views, and the constructor
 * assigns them once.
 */
package com.torvoro.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;

import com.torvoro.android.model.entity.ButtonTitleItem;
import com.torvoro.android.ui.buttons.ButtonsViewModel;

public abstract class ItemButtonTitleBinding extends ViewDataBinding {
    @NonNull
    public final AppCompatImageView leftIcon;
    @NonNull
    public final AppCompatImageView rightIcon;

    public ButtonTitleItem mTitleItem;

    public ButtonsViewModel mViewModel;

    public ItemButtonTitleBinding(Object _bindingComponent, View _root, int _localFieldCount,
        AppCompatImageView leftIcon, AppCompatImageView rightIcon) {
        super(_bindingComponent, _root, _localFieldCount);
        this.leftIcon = leftIcon;
        this.rightIcon = rightIcon;
    }

}
