/*
 * Declares a detail binding that consists only of the included common event section, bound with a
 * SwipeEventDetailViewModel and a plain EventDetail rather than a typed subclass.
 */
package com.torvoro.android.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.torvoro.android.model.entity.EventDetail;
import com.torvoro.android.ui.events.swipe.SwipeEventDetailViewModel;

public abstract class ItemEventDefaultBinding extends ViewDataBinding {
  public final ItemEventCommonBinding commonBinding;

  public SwipeEventDetailViewModel mViewModel;

  public EventDetail mEventDetail;

  public ItemEventDefaultBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ItemEventCommonBinding commonBinding) {
    super(_bindingComponent, _root, _localFieldCount);
    this.commonBinding = commonBinding;
  }
}
