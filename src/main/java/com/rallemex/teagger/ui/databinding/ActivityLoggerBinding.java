/*
 * Base binding for the logger screen layout; it holds the LoggerViewModel variable that the
 * implementation subclass reads when it binds.
 */
package com.rallemex.teagger.ui.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.rallemex.teagger.ui.LoggerViewModel;

public abstract class ActivityLoggerBinding extends ViewDataBinding {

    public LoggerViewModel viewModel;

    public ActivityLoggerBinding(Object obj, View view, int i) {
        super(obj, view, i);
    }

}
