/*
 * Holds the AlarmSettingsViewModel for the alarm settings layout and passes the root and the local
 * field count to ViewDataBinding.
 */
package com.torvoro.android.databinding;

import android.view.View;

import com.torvoro.android.ui.settings.alarm.AlarmSettingsViewModel;

public abstract class FragmentAlarmSettingsBinding extends androidx.databinding.ViewDataBinding {

    public AlarmSettingsViewModel viewModel;
    public FragmentAlarmSettingsBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.appcompat.widget.AppCompatTextView appVersionText) {
        super(_bindingComponent, _root, _localFieldCount);
    }
}
