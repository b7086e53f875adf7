package com.torvoro.feature.ui.base.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * A class revealing the viewModel and state variable to be set.
 */
public abstract class MockBinding extends ViewDataBinding {

    /**
     * Untyped fields, so any object is accepted and readers must cast. Both stay null until
     * setVariable stores them.
     */
    public MockBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    public Object viewModel;

    public Object state;
}
