/*
 * Abstract binding base for the logout layout. Of the five views its constructor receives, it
 * keeps the logout button and the text input field, beside the LogoutViewModel variable that a
 * subclass binds.
 */
package com.torvoro.android.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.torvoro.android.ui.logout.LogoutViewModel;

public abstract class ActivityLogoutBinding extends ViewDataBinding {

    @NonNull
    public final MaterialButton logoutButton;
    @NonNull
    public final TextInputEditText inputField;

    /**
     * A plain field that starts null until a view model is assigned.
     */
    public LogoutViewModel mViewModel;

    public ActivityLogoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
            TextView description, TextView title, MaterialButton logoutButton, TextInputEditText inputField, TextInputLayout inputLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.logoutButton = logoutButton;
        this.inputField = inputField;
    }
}
