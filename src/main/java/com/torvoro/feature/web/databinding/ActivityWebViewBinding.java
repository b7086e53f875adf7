/*
 * Declares the binding for the activity_web_view layout, which exposes its single WebView. inflate
 * creates the binding with the default binding component and no parent.
 */
package com.torvoro.feature.web.databinding;

import android.view.View;
import android.webkit.WebView;

import androidx.databinding.ViewDataBinding;

public abstract class ActivityWebViewBinding extends ViewDataBinding {
    public final WebView webView;

    public ActivityWebViewBinding(Object _bindingComponent, View _root, int _localFieldCount
        , WebView webView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.webView = webView;
    }

    public static final int ROOT_INDEX = 0;

    /**
     * Inflates the layout without a parent and returns its binding.
     */
    public static ActivityWebViewBinding inflate(android.view.LayoutInflater inflater) {
        // With a null parent and attachToRoot false, the root comes back unattached, so the caller
        // must add getRoot() to its own window or view.
        return androidx.databinding.ViewDataBinding.<ActivityWebViewBinding>inflateInternal(inflater, com.torvoro.android.R.layout.activity_web_view, null, false, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
}
