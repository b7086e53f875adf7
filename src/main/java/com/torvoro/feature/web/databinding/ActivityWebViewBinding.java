package com.torvoro.feature.web.databinding;

import android.view.View;
import android.webkit.WebView;

import androidx.databinding.ViewDataBinding;

public abstract class ActivityWebViewBinding extends ViewDataBinding {
    /**
     * The only bound view. It is also the layout root, slot ROOT_INDEX in the mapped bindings.
     */
    public final WebView webView;

    public ActivityWebViewBinding(Object _bindingComponent, View _root, int _localFieldCount
        , WebView webView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.webView = webView;
    }

    public static final int ROOT_INDEX = 0;

}
