/*
 * Abstract binding base for the buttons container layout; it passes the binding component, root
 * and field count to ViewDataBinding.
 */
package com.torvoro.android.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;

public abstract class ActivityButtonsContainerBinding extends ViewDataBinding {

    public ActivityButtonsContainerBinding(Object _bindingComponent, View _root, int _localFieldCount,
            FragmentContainerView fragmentContainerView) {
        super(_bindingComponent, _root, _localFieldCount);
    }

}
