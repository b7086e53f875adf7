/*
 * Abstract binding for a scanner sound list item. It exposes the icon view and holds the sound and
 * SoundPicker variables, which stay null until set from outside and are read by a subclass.
 */
package com.torvoro.android.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;

import com.torvoro.android.ui.settings.barcode.SoundPicker;

public abstract class ItemScannerSoundBinding extends ViewDataBinding {
  public final AppCompatImageView icon;

  public SoundPicker.ScannerSound mScannerSound;

  public SoundPicker mSoundPicker;

  public ItemScannerSoundBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView icon) {
    super(_bindingComponent, _root, _localFieldCount);
    this.icon = icon;
  }
}
