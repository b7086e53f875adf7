/*
 * Abstract binding base for the log screen: it keeps the toolbar passed in by a subclass and holds
 * the LogViewModel variable that the subclass binds.
 */
package com.torvoro.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.MaterialToolbar;
import com.torvoro.android.ui.settings.log.LogViewModel;

public abstract class ActivityLogBinding extends ViewDataBinding {

    @NonNull
    public final MaterialToolbar toolbar;

    public LogViewModel mViewModel;

    public ActivityLogBinding(Object _bindingComponent, View _root, int _localFieldCount,
            MaterialToolbar toolbar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.toolbar = toolbar;
    }

}
