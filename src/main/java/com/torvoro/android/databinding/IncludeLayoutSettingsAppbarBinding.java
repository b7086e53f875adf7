/*
 * Declares the app bar binding shared by the settings screens. Public fields hold the bound
 * navigation listener, subtitle, logo resource and title, and the Toolbar view is kept for the
 * subclass, which implements the four setters that store these values and schedule a rebind.
 */
package com.torvoro.android.databinding;

import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;

public abstract class IncludeLayoutSettingsAppbarBinding extends ViewDataBinding {


    public View.OnClickListener mNavigationListener;
    public String mSubtitle;
    public Integer mLogoResId;
    public String mTitle;

    // views
    public final Toolbar toolbar;


    public IncludeLayoutSettingsAppbarBinding(Object _bindingComponent, View _root, int _localFieldCount
        , Toolbar toolbar
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.toolbar = toolbar;
    }

    public abstract void setLogo(Integer logoResId);

    public abstract void setNavigationClickListener(View.OnClickListener navigationListener);

    public abstract void setSubtitle(String subtitle);

    public abstract void setTitle(String title);

}
