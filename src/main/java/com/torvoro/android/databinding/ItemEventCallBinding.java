/*
 * Declares the binding for a call event detail page. It has the included common section, the
 * number text, the ringtone and call duration texts and a connected text. It also has three
 * layouts (header, connected, ringtone), each tied in the subclass to whether one call value is
 * present. It is bound with a SwipeEventDetailViewModel and an EventDetail.Call, and
 * ItemEventCallBindingImpl supplies the views and the update logic.
 */
package com.torvoro.android.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import com.torvoro.android.model.entity.EventDetail;
import com.torvoro.android.ui.events.swipe.SwipeEventDetailViewModel;

public abstract class ItemEventCallBinding extends ViewDataBinding {
  public final LinearLayout headerLayout;

  public final ItemEventCommonBinding commonBinding;

  public final LinearLayout connectedLayout;

  public final AppCompatTextView numberText;

  public final AppCompatTextView ringtoneDurationText;

  public final AppCompatTextView callDurationText;

  public final AppCompatTextView connectedText;

  public final LinearLayout ringtoneLayout;

  public SwipeEventDetailViewModel mViewModel;

  public EventDetail.Call mCall;

  /**
   * Title and wrapper views are accepted to match the layout but are not kept; only the views the
   * subclass updates become fields.
   */
  public ItemEventCallBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout headerLayout, ItemEventCommonBinding commonBinding, LinearLayout connectedLayout,
      AppCompatTextView eventDataTitle, AppCompatTextView eventDataTitle2,
      AppCompatTextView eventDataTitle3, AppCompatTextView eventDataTitle4,
      AppCompatTextView numberText, AppCompatTextView ringtoneDurationText,
      AppCompatTextView callDurationText, AppCompatTextView connectedText,
      LinearLayout eventDataWrapper, LinearLayout ringtoneLayout, AppCompatTextView title2Text) {
    super(_bindingComponent, _root, _localFieldCount);
    this.headerLayout = headerLayout;
    this.commonBinding = commonBinding;
    this.connectedLayout = connectedLayout;
    this.numberText = numberText;
    this.ringtoneDurationText = ringtoneDurationText;
    this.callDurationText = callDurationText;
    this.connectedText = connectedText;
    this.ringtoneLayout = ringtoneLayout;
  }
}
