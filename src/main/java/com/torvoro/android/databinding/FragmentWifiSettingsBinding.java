/*
 * Base binding for the Wi-Fi settings screen. It keeps the bound WifiSettingsViewModel and the
 * four checkbox views as fields, which the subclass constructor fills from the mapped view array
 * and then uses to drive binding and clicks.
 */
package com.torvoro.android.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.torvoro.android.ui.settings.wifi.WifiSettingsViewModel;

public abstract class FragmentWifiSettingsBinding extends ViewDataBinding {


    /**
     * Set by the subclass's setVariable and read each time bindings run or a checkbox is clicked;
     * it may be null.
     */
    public WifiSettingsViewModel mWifiSettingsViewModel;

    // views
    public final com.torvoro.android.ui.widget.CheckBoxLayout connectedCheckBox;
    public final com.torvoro.android.ui.widget.CheckBoxLayout disableCheckBox;
    public final com.torvoro.android.ui.widget.CheckBoxLayout disconnectedCheckBox;
    public final com.torvoro.android.ui.widget.CheckBoxLayout enableCheckBox;


    /**
     * _localFieldCount is the number of observed objects; the subclass passes 1, for the view
     * model.
     */
    public FragmentWifiSettingsBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.torvoro.android.ui.widget.CheckBoxLayout ConnectedCheckBox
        , com.torvoro.android.ui.widget.CheckBoxLayout DisableCheckBox
        , com.torvoro.android.ui.widget.CheckBoxLayout DisconnectedCheckBox
        , com.torvoro.android.ui.widget.CheckBoxLayout EnableCheckBox
        , androidx.appcompat.widget.AppCompatTextView Title
        , androidx.appcompat.widget.AppCompatTextView Title2
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.connectedCheckBox = ConnectedCheckBox;
        this.disableCheckBox = DisableCheckBox;
        this.disconnectedCheckBox = DisconnectedCheckBox;
        this.enableCheckBox = EnableCheckBox;
    }

}
