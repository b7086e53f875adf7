/*
 * Abstract binding for the Wi-Fi event item layout. It holds the included common event binding,
 * the SSID text and its row, and two variables, the Wi-Fi event detail and the swipe view model,
 * which the subclass reads when it refreshes these views.
 */
package com.torvoro.android.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import com.torvoro.android.model.entity.EventDetail;
import com.torvoro.android.ui.events.swipe.SwipeEventDetailViewModel;

public abstract class ItemEventWifiBinding extends ViewDataBinding {
  public final ItemEventCommonBinding eventCommon;

  public final AppCompatTextView ssidText;

  public final LinearLayout ssidLayout;

  /**
   * Null until set through BR.item; the subclass then reads its event's SSID from it.
   */
  public EventDetail.WiFi mWifiEvent;

  public SwipeEventDetailViewModel mViewModel;

  public ItemEventWifiBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ItemEventCommonBinding eventCommon, AppCompatTextView eventDataTitle,
      AppCompatTextView ssidText, LinearLayout ssidLayout, AppCompatTextView title2Text) {
    super(_bindingComponent, _root, _localFieldCount);
    this.eventCommon = eventCommon;
    this.ssidText = ssidText;
    this.ssidLayout = ssidLayout;
  }
}
