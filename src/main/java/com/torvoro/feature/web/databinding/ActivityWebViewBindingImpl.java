/*
 * Concrete binding for the web view layout. mapBindings finds a single view, the root, which is
 * the WebView itself and goes straight to ActivityWebViewBinding. With no variables,
 * executeBindings only clears dirtyFlags and setVariable reports true for any id.
 */
package com.torvoro.feature.web.databinding;

import android.view.View;
import android.webkit.WebView;

import androidx.databinding.DataBindingComponent;

import com.torvoro.android.R;

public class ActivityWebViewBindingImpl extends ActivityWebViewBinding  {


    public long dirtyFlags = -1;

    public ActivityWebViewBindingImpl(DataBindingComponent component, View view) {
        // The array holds only the root at index 0, so the layout's root element must be a WebView
        // or construction throws ClassCastException.
        super(component, view, 0, (WebView) mapBindings(component, view, 1, null, null)[0]
        );
        // webView is the root view, so this clears the root's plain tag before the next line
        // stores the binding on the same view.
        webView.setTag(null);
        view.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0;
        }
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return false;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        return variableSet;
    }


}
