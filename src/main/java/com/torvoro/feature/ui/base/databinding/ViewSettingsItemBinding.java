package com.torvoro.feature.ui.base.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

public abstract class ViewSettingsItemBinding extends ViewDataBinding
{

    public final AppCompatTextView detailText;


    public final AppCompatImageView icon;


    public final AppCompatTextView titleText;

    public ViewSettingsItemBinding(Object _bindingComponent, View _root, int _localFieldCount, AppCompatImageView action, AppCompatTextView detailText, AppCompatImageView icon, AppCompatTextView titleText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.detailText = detailText;
        this.icon = icon;
        this.titleText = titleText;
    }

    /**
     * Slot of the root view in the mapped bindings array; the four child views occupy slots 1 to
     * 4.
     */
    public static final int ROOT_INDEX = 0;


}
