/*
 * Abstract binding base for the GPS circle list screen. It keeps the add button and toolbar that a
 * subclass passes in, beside the ManageGpsCirclesViewModel variable.
 */
package com.torvoro.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.torvoro.android.ui.settings.gps.ManageGpsCirclesViewModel;

public abstract class ActivityManageGpsCirclesBinding extends ViewDataBinding {

    @NonNull
    public final FloatingActionButton addButton;
    @NonNull
    public final MaterialToolbar toolbar;

    /**
     * A plain field that starts null until a view model is assigned.
     */
    public ManageGpsCirclesViewModel mViewModel;

    public ActivityManageGpsCirclesBinding(Object _bindingComponent, View _root, int _localFieldCount,
            FloatingActionButton addButton, MaterialToolbar toolbar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.addButton = addButton;
        this.toolbar = toolbar;
    }
}
