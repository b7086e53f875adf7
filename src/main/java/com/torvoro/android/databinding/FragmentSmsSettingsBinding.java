package com.torvoro.android.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatSpinner;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import com.torvoro.android.ui.settings.sms.SmsSettingsViewModel;
import com.torvoro.android.ui.widget.CheckBoxLayout;

/**
 * Base for the SMS settings binding. This class only keeps references to the views it is handed,
 * and the binding logic is left to subclasses.
 */
public abstract class FragmentSmsSettingsBinding extends ViewDataBinding {

    public final AppCompatSpinner spinner;
    public final LinearLayout spinnerLayout;
    public final CheckBoxLayout waitResponse;
    public final AppCompatTextView spinnerErrorText;
    public final RelativeLayout waitRetry;
    public final CheckBoxLayout waitSMSSentManually;
    public final CheckBoxLayout thirdCheckBoxLayout;

    /**
     * This stays null until it is assigned.
     */
    public SmsSettingsViewModel viewModel;

    /**
     * _localFieldCount goes to ViewDataBinding unchanged. Only seven of the nine view arguments are
     * stored, each as given, so a null argument leaves its field null.
     */
    public FragmentSmsSettingsBinding(Object _bindingComponent, View _root, int _localFieldCount,
        AppCompatSpinner spinner, LinearLayout spinnerLayout,
        CheckBoxLayout firstCheckBoxLayout, AppCompatTextView textView,
        RelativeLayout secondCheckBoxLayout, CheckBoxLayout smsSettingsAppbar,
        CheckBoxLayout smsSettingsSubtitle, AppCompatTextView secondTextView, AppCompatTextView thirdTextView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.spinner = spinner;
        this.spinnerLayout = spinnerLayout;
        this.waitResponse = firstCheckBoxLayout;
        this.spinnerErrorText = textView;
        this.waitRetry = secondCheckBoxLayout;
        this.waitSMSSentManually = smsSettingsAppbar;
        this.thirdCheckBoxLayout = smsSettingsSubtitle;
    }
}
