/*
 * Declares the binding for the view_settings_item layout and exposes its detail text, icon and
 * title views. inflate creates the binding through DataBindingUtil, which builds the concrete
 * binding class for that layout.
 */
package com.torvoro.feature.ui.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.torvoro.android.R;

public abstract class ViewSettingsItemBinding extends ViewDataBinding
{

    public final AppCompatTextView settingsItemDetail;


    public final AppCompatImageView settingsItemIcon;


    public final AppCompatTextView settingsItemTitle;

    /**
     * The action image view is accepted but not kept in any field, so only the other three views
     * can be reached from the binding.
     */
    public ViewSettingsItemBinding(Object _bindingComponent, View _root, int _localFieldCount, AppCompatImageView action, AppCompatTextView detailText, AppCompatImageView icon, AppCompatTextView titleText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.settingsItemDetail = detailText;
        this.settingsItemIcon = icon;
        this.settingsItemTitle = titleText;
    }

    public static final int ROOT_INDEX = 0;


    public static ViewSettingsItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.view_settings_item, root, attachToRoot);
    }

}
