/*
 * Base binding for the GPS settings screen. It holds the distance texts, the manage and circles
 * buttons, two checkbox rows and the distance wrapper, plus a GpsSettingsViewModel slot that
 * FragmentGpsSettingsBindingImpl.setVariable assigns. The subclass inflates the layout, maps the
 * views and passes them to the constructor in a fixed order. Every stored view is marked @NonNull
 * for callers.
 */
package com.torvoro.android.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.torvoro.android.ui.settings.gps.GpsSettingsViewModel;
import com.torvoro.android.ui.widget.CheckBoxLayout;

public abstract class FragmentGpsSettingsBinding extends ViewDataBinding {

    /**
     * Null until FragmentGpsSettingsBindingImpl.setVariable assigns a view model.
     */
    public GpsSettingsViewModel viewModel;

    @NonNull
    public final AppCompatTextView distanceText;

    @NonNull
    public final MaterialButton manageButton;

    @NonNull
    public final CheckBoxLayout trackingCheckBox;

    @NonNull
    public final MaterialButton circlesButton;

    @NonNull
    public final AppCompatTextView distanceValueText;

    @NonNull
    public final RelativeLayout distanceWrapper;

    @NonNull
    public final CheckBoxLayout circlesCheckBox;

    /**
     * Takes twelve views after the binding arguments but keeps seven. distanceWrapper2,
     * warningIcon, title, title3 and warningArrow get no field, so they can only be reached
     * through the view tree.
     */
    public FragmentGpsSettingsBinding(Object _bindingComponent, View _root, int _localFieldCount, AppCompatTextView distanceText, MaterialButton manageButton, CheckBoxLayout trackingCheckBox, LinearLayout distanceWrapper2, MaterialButton circlesButton, AppCompatTextView distanceValueText, RelativeLayout distanceWrapper, LinearLayout warningIcon, AppCompatTextView title, AppCompatTextView title3, CheckBoxLayout circlesCheckBox, AppCompatImageView warningArrow) {
        super(_bindingComponent, _root, _localFieldCount);
        this.distanceText = distanceText;
        this.manageButton = manageButton;
        this.trackingCheckBox = trackingCheckBox;
        this.circlesButton = circlesButton;
        this.distanceValueText = distanceValueText;
        this.distanceWrapper = distanceWrapper;
        this.circlesCheckBox = circlesCheckBox;
    }

}
