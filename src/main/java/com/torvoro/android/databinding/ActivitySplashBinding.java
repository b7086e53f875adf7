/*
 * Holds the splash screen's LoginForkViewModel and its login, sign-up and help buttons plus two
 * text views, for a subclass to bind. The constructor passes the root and the local field count to
 * ViewDataBinding, then stores the views it is given.
 */
package com.torvoro.android.databinding;

import android.view.View;

import com.torvoro.android.ui.login.LoginForkViewModel;

public abstract class ActivitySplashBinding extends androidx.databinding.ViewDataBinding {

    /**
     * Neither final nor assigned in this class; whatever binds the layout is expected to set it.
     */
    public LoginForkViewModel mViewModel;
    public final com.google.android.material.button.MaterialButton loginButton;
    public final androidx.appcompat.widget.AppCompatTextView versionText;
    public final com.google.android.material.button.MaterialButton signUpButton;
    public final com.google.android.material.button.MaterialButton helpButton;
    public final androidx.appcompat.widget.AppCompatTextView titleText;
    public ActivitySplashBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.google.android.material.button.MaterialButton loginButton
        , androidx.appcompat.widget.AppCompatTextView versionText
        , com.google.android.material.button.MaterialButton signUpButton
        , com.google.android.material.button.MaterialButton helpButton
        , androidx.appcompat.widget.AppCompatImageView logoImage
        , androidx.appcompat.widget.AppCompatTextView titleText
        , androidx.appcompat.widget.AppCompatTextView appVersionText) {
        // The local field count sets how many observable slots the base binding reserves.
        super(_bindingComponent, _root, _localFieldCount);
        this.loginButton = loginButton;
        this.versionText = versionText;
        this.signUpButton = signUpButton;
        this.helpButton = helpButton;
        this.titleText = titleText;
    }
}
