/*
 * Declares the binding for a Bluetooth event detail page: an included common section plus four
 * text views for device name, address, type and services. It is bound with a
 * SwipeEventDetailViewModel and an EventDetail.Bluetooth, and ItemEventBluetoothBindingImpl fills
 * these views from the layout and writes the event's values into them.
 */
package com.torvoro.android.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import com.torvoro.android.model.entity.EventDetail;
import com.torvoro.android.ui.events.swipe.SwipeEventDetailViewModel;

public abstract class ItemEventBluetoothBinding extends ViewDataBinding {
  public final ItemEventCommonBinding commonBinding;

  public final AppCompatTextView nameText;

  public final AppCompatTextView addressText;

  public final AppCompatTextView typeText;

  public final AppCompatTextView servicesText;

  public SwipeEventDetailViewModel mViewModel;

  public EventDetail.Bluetooth mBluetoothDetail;

  /**
   * The wrapper layout and the title and label text views are accepted so the parameters match the
   * layout's view set. Only the common binding and the four value views are kept as fields.
   */
  public ItemEventBluetoothBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ItemEventCommonBinding commonBinding, LinearLayout eventDataWrapper,
      AppCompatTextView title2Text, AppCompatTextView tv1Text, AppCompatTextView nameText,
      AppCompatTextView tv3Text, AppCompatTextView addressText, AppCompatTextView tv5Text,
      AppCompatTextView typeText, AppCompatTextView tv7Text, AppCompatTextView servicesText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.commonBinding = commonBinding;
    this.nameText = nameText;
    this.addressText = addressText;
    this.typeText = typeText;
    this.servicesText = servicesText;
  }
}
