package com.torvoro.android.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;
import com.torvoro.android.ui.settings.web.WebSettingsViewModel;
import com.torvoro.android.ui.widget.CheckBoxLayout;

/**
 * Of the four views the constructor takes, sendDescription is not stored, while cardView and both
 * checkboxes are. webSettingsViewModel stays null until it is assigned.
 */
public abstract class FragmentWebSettingsBinding extends ViewDataBinding {

    public final MaterialCardView cardView;
    public final CheckBoxLayout firstCheckBox;
    public final CheckBoxLayout secondCheckBox;

    public WebSettingsViewModel mWebSettingsViewModel;

    public FragmentWebSettingsBinding(Object _bindingComponent, View _root, int _localFieldCount
        , MaterialCardView cardView
        , CheckBoxLayout firstCheckBox
        , CheckBoxLayout secondCheckBox
        , AppCompatTextView sendDescription
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.cardView = cardView;
        this.firstCheckBox = firstCheckBox;
        this.secondCheckBox = secondCheckBox;
    }
}
