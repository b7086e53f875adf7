/*
 * Abstract data binding base for the Bluetooth settings screen. It holds final references to two
 * buttons, six CheckBoxLayout rows, two RelativeLayout containers and four radio buttons, all
 * handed in once by a subclass constructor, plus the bound BluetoothSettingsViewModel in
 * mViewModel. Subclasses carry the binding logic that connects the view model to these views.
 */
package com.torvoro.android.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.radiobutton.MaterialRadioButton;
import com.torvoro.android.ui.settings.bluetooth.BluetoothSettingsViewModel;
import com.torvoro.android.ui.widget.CheckBoxLayout;

public abstract class FragmentBluetoothSettingsBinding extends ViewDataBinding {
    public final MaterialButton firstButton;
    public final MaterialButton secondButton;
    public final CheckBoxLayout firstCheckBoxLayout;
    public final CheckBoxLayout secondCheckBoxLayout;
    public final CheckBoxLayout thirdCheckBoxLayout;
    public final RelativeLayout firstRelativeLayout;
    public final CheckBoxLayout fourthCheckBoxLayout;
    public final CheckBoxLayout fifthCheckBoxLayout;
    public final RelativeLayout secondRelativeLayout;
    public final CheckBoxLayout sixthCheckBoxLayout;
    public final MaterialRadioButton firstRadioButton;
    /**
     * A plain RadioButton, unlike the three MaterialRadioButton fields beside it.
     */
    public final RadioButton radioButton;
    public final MaterialRadioButton secondRadioButton;
    public final MaterialRadioButton thirdRadioButton;
    /**
     * Starts null, because this constructor does not assign it.
     */
    public BluetoothSettingsViewModel mViewModel;

    /**
     * The two LinearLayout arguments and the two AppCompatTextView arguments (subTitle and title)
     * are accepted but not kept in fields; only the other fourteen views are stored.
     */
    public FragmentBluetoothSettingsBinding(Object _bindingComponent, View _root, int _localFieldCount, MaterialButton firstButton, MaterialButton secondButton, CheckBoxLayout firstCheckBoxLayout, CheckBoxLayout secondCheckBoxLayout, CheckBoxLayout thirdCheckBoxLayout, RelativeLayout firstRelativeLayout, CheckBoxLayout fourthCheckBoxLayout, CheckBoxLayout fifthCheckBoxLayout, RelativeLayout secondRelativeLayout, CheckBoxLayout sixthCheckBoxLayout, LinearLayout firstLinearLayout, LinearLayout secondLinearLayout, MaterialRadioButton firstRadioButton, RadioButton radioButton, MaterialRadioButton secondRadioButton, MaterialRadioButton thirdRadioButton, AppCompatTextView subTitle, AppCompatTextView title) {
        // Passes the binding component, root and number of observed fields to ViewDataBinding
        // before the view fields are assigned.
        super(_bindingComponent, _root, _localFieldCount);
        this.firstButton = firstButton;
        this.secondButton = secondButton;
        this.firstCheckBoxLayout = firstCheckBoxLayout;
        this.secondCheckBoxLayout = secondCheckBoxLayout;
        this.thirdCheckBoxLayout = thirdCheckBoxLayout;
        this.firstRelativeLayout = firstRelativeLayout;
        this.fourthCheckBoxLayout = fourthCheckBoxLayout;
        this.fifthCheckBoxLayout = fifthCheckBoxLayout;
        this.secondRelativeLayout = secondRelativeLayout;
        this.sixthCheckBoxLayout = sixthCheckBoxLayout;
        this.firstRadioButton = firstRadioButton;
        this.radioButton = radioButton;
        this.secondRadioButton = secondRadioButton;
        this.thirdRadioButton = thirdRadioButton;
    }
}
