/*
 * Abstract binding base for the buttons edit layout. Of the five views the subclass constructor
 * passes in, it holds the close button, the include view (as container) and the toolbar (as
 * editToolbar), next to the EditButtonsViewModel variable.
 */
package com.torvoro.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.MaterialToolbar;
import com.torvoro.android.ui.buttons.edit.EditButtonsViewModel;

public abstract class ActivityButtonsEditBinding extends ViewDataBinding {

    @NonNull
    public final AppCompatImageView closeButton;
    @NonNull
    public final View container;
    @NonNull
    public final MaterialToolbar editToolbar;

    public EditButtonsViewModel mViewModel;

    public ActivityButtonsEditBinding(Object _bindingComponent, View _root, int _localFieldCount,
            AppCompatImageView fab, View include, AppCompatImageView logo, AppCompatImageView closeButton, MaterialToolbar toolbar) {
        super(_bindingComponent, _root, _localFieldCount);
        // These fields are matched to parameters by position and name, because the names differ
        // (include becomes container and toolbar becomes editToolbar).
        this.closeButton = closeButton;
        this.container = include;
        this.editToolbar = toolbar;
    }
}
