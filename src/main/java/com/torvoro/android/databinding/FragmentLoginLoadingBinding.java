/*
 * Base binding for the loading layout, with no views or variables beyond the root.
 */
package com.torvoro.android.databinding;

import androidx.databinding.ViewDataBinding;

public abstract class FragmentLoginLoadingBinding extends ViewDataBinding {

    public FragmentLoginLoadingBinding(Object _bindingComponent, android.view.View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }
}
