package com.torvoro.android.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import com.torvoro.android.ui.settings.user.UserSettingsViewModel;

/**
 * Of the four views the constructor takes, only nameText and emailText are kept as fields; the two
 * title views are not stored.
 */
public abstract class FragmentUserSettingsBinding extends ViewDataBinding {

    public final AppCompatTextView nameText;
    public final AppCompatTextView emailText;

    public UserSettingsViewModel userSettingsViewModel;

    public FragmentUserSettingsBinding(Object _bindingComponent, View _root, int _localFieldCount
        , AppCompatTextView companyTitle
        , AppCompatTextView nameText
        , AppCompatTextView deviceTitle
        , AppCompatTextView emailText
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.nameText = nameText;
        this.emailText = emailText;
    }
}
