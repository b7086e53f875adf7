/*
 * Abstract binding for a settings list row. It exposes the icon and title views and holds a
 * SettingsItem and a SettingsViewModel. Both variables start null until set from outside, and a
 * subclass reads them when it writes the row's views.
 */
package com.torvoro.android.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import com.torvoro.android.model.entity.recycler.SettingsItem;
import com.torvoro.android.ui.settings.SettingsViewModel;

public abstract class ItemSettingsBinding extends ViewDataBinding {
  public final AppCompatImageView icon;

  public final AppCompatTextView title;

  public SettingsItem mSettingsItem;

  public SettingsViewModel mViewModel;

  public ItemSettingsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView icon, FrameLayout settingsLayout, AppCompatTextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.icon = icon;
    this.title = title;
  }
}
