/*
 * Declares the notification event binding: the notification and view model variables that the
 * implementation reads in executeBindings, and the included item_event_common binding it forwards
 * them to.
 */
package com.torvoro.android.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import com.torvoro.android.model.entity.EventDetail;
import com.torvoro.android.ui.events.swipe.SwipeEventDetailViewModel;

public abstract class ItemEventNotificationBinding extends ViewDataBinding {
  public ItemEventNotificationBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ItemEventCommonBinding commonVw, LinearLayout iconWrapper, AppCompatTextView title2) {
    super(_bindingComponent, _root, _localFieldCount);
    this.commonVw = commonVw;
  }

  public EventDetail.Notification notification;

  public SwipeEventDetailViewModel viewModel;

  /**
   * The implementation also registers this as a contained binding, so its pending work counts as
   * this binding's.
   */
  public final ItemEventCommonBinding commonVw;
}
