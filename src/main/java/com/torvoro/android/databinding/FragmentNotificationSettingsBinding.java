/*
 * Base binding for the notification settings screen; it keeps the checkbox row and the view model,
 * while the title view is taken by the constructor but not stored.
 */
package com.torvoro.android.databinding;

import androidx.databinding.ViewDataBinding;

public abstract class FragmentNotificationSettingsBinding extends ViewDataBinding {
    public final com.torvoro.android.ui.widget.CheckBoxLayout checkBoxLayout;
    public com.torvoro.android.ui.settings.notification.NotificationSettingsViewModel mViewModel;

    public FragmentNotificationSettingsBinding(Object _bindingComponent, android.view.View _root, int _localFieldCount, androidx.appcompat.widget.AppCompatTextView title, com.torvoro.android.ui.widget.CheckBoxLayout checkBoxLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.checkBoxLayout = checkBoxLayout;
    }
}
