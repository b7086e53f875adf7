/*
 * Base binding for the general settings screen: it keeps three checkbox rows and a
 * GeneralSettingsViewModel slot, and a subclass supplies the views through its constructor.
 */
package com.torvoro.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import com.torvoro.android.ui.settings.general.GeneralSettingsViewModel;
import com.torvoro.android.ui.widget.CheckBoxLayout;

public abstract class FragmentGeneralSettingsBinding extends ViewDataBinding {

    /**
     * Assigned in FragmentGeneralSettingsBindingImpl.setVariable, so it is null until a view model
     * is bound.
     */
    public GeneralSettingsViewModel viewModel;

    @NonNull
    public final CheckBoxLayout generalBiometrics;

    @NonNull
    public final CheckBoxLayout systemThemeCheckBox;

    @NonNull
    public final CheckBoxLayout languageCheckBox;

    /**
     * The darkModeCheckBox argument is stored as generalBiometrics. The two text views are
     * accepted without being stored.
     */
    public FragmentGeneralSettingsBinding(Object _bindingComponent, View _root, int _localFieldCount, CheckBoxLayout darkModeCheckBox, CheckBoxLayout systemThemeCheckBox, AppCompatTextView title, AppCompatTextView titleApp, CheckBoxLayout languageCheckBox) {
        super(_bindingComponent, _root, _localFieldCount);
        this.generalBiometrics = darkModeCheckBox;
        this.systemThemeCheckBox = systemThemeCheckBox;
        this.languageCheckBox = languageCheckBox;
    }

}
