/*
 * Declares the binding for a button event detail page: the included common section plus one text
 * view for the button id, bound with a SwipeEventDetailViewModel and an EventDetail.Button.
 */
package com.torvoro.android.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import com.torvoro.android.model.entity.EventDetail;
import com.torvoro.android.ui.events.swipe.SwipeEventDetailViewModel;

public abstract class ItemEventButtonBinding extends ViewDataBinding {
  public final ItemEventCommonBinding commonBinding;

  public final AppCompatTextView buttonIdText;

  public SwipeEventDetailViewModel mViewModel;

  public EventDetail.Button mButton;

  /**
   * The wrapper and label views are accepted to match the layout, but only commonBinding and
   * buttonIdText are kept.
   */
  public ItemEventButtonBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ItemEventCommonBinding commonBinding, LinearLayout eventDataWrapper,
      AppCompatTextView title2Text, AppCompatTextView tv1Text, AppCompatTextView buttonIdText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.commonBinding = commonBinding;
    this.buttonIdText = buttonIdText;
  }
}
