/*
 * Abstract binding for a checkbox row. It exposes the ManualCheckBox, its description, an
 * "unsupported" text view and the root LinearLayout. There are no variables, so a subclass only
 * maps these views and never writes to them.
 */
package com.torvoro.android.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import com.torvoro.android.ui.widget.ManualCheckBox;

public abstract class LayoutCheckboxBinding extends ViewDataBinding {
  public static final int NONE;

  public final ManualCheckBox checkbox;

  public final AppCompatTextView description;

  /**
   * Filled from slot 0 of the mapped views, the top of the layout cast to LinearLayout.
   */
  public final LinearLayout root;

  public final AppCompatTextView unsupported;

  static {
    // A constant 0 held by the class itself, not by a view.
    NONE = 0;
  }

  public LayoutCheckboxBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ManualCheckBox checkbox, AppCompatTextView description, LinearLayout object,
      AppCompatTextView unsupportedText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.checkbox = checkbox;
    this.description = description;
    this.root = object;
    this.unsupported = unsupportedText;
  }
}
