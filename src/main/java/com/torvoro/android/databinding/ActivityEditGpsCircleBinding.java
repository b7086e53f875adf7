/*
 * Abstract binding base for the GPS circle edit layout. It exposes the title, name input, two
 * switches, save and delete buttons and toolbar that a subclass passes in, plus the
 * EditGpsCircleViewModel variable that the subclass binds.
 */
package com.torvoro.android.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.switchmaterial.SwitchMaterial;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.torvoro.android.ui.settings.gps.EditGpsCircleViewModel;

public abstract class ActivityEditGpsCircleBinding extends ViewDataBinding {

    @NonNull
    public final MaterialButton saveButton;
    @NonNull
    public final SwitchMaterial enabledSwitch;
    @NonNull
    public final TextInputEditText nameInput;
    @NonNull
    public final SwitchMaterial secondarySwitch;
    @NonNull
    public final MaterialToolbar toolbar;
    @NonNull
    public final MaterialButton deleteButton;
    @NonNull
    public final AppCompatTextView titleText;

    /**
     * A plain field that starts null until a view model is assigned.
     */
    public EditGpsCircleViewModel mViewModel;

    /**
     * Eleven views arrive, but only titleText, saveButton, both switches, nameInput, toolbar and
     * deleteButton are kept. Parameter order differs from field order, so match views by name when adding one.
     */
    public ActivityEditGpsCircleBinding(Object _bindingComponent, View _root, int _localFieldCount,
            AppCompatTextView label, AppCompatTextView titleText, TextView description,
            MaterialButton saveButton, SwitchMaterial enabledSwitch, SwitchMaterial secondarySwitch,
            View divider, TextInputLayout nameLayout, TextInputEditText nameInput, MaterialToolbar toolbar,
            MaterialButton deleteButton) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleText = titleText;
        this.saveButton = saveButton;
        this.enabledSwitch = enabledSwitch;
        this.secondarySwitch = secondarySwitch;
        this.nameInput = nameInput;
        this.toolbar = toolbar;
        this.deleteButton = deleteButton;
    }
}
