/*
 * Declares the GPS event card binding: variables for a GPS event detail and the swipe view model,
 * plus the views and the included item_event_common binding that a subclass passes through this
 * constructor.
 */
package com.torvoro.android.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import com.torvoro.android.model.entity.EventDetail;
import com.torvoro.android.ui.events.swipe.SwipeEventDetailViewModel;
import com.rallemex.teanity.ui.CornerLayout;

public abstract class ItemEventGpsBinding extends ViewDataBinding {
  public ItemEventGpsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout accentColor, AppCompatTextView body, AppCompatTextView dateValue,
      ItemEventCommonBinding commonVw, AppCompatTextView footerDetailButton,
      AppCompatTextView footerFunction, LinearLayout footerLayout, RelativeLayout mapContainer,
      CornerLayout mapView, AppCompatTextView percentageValue, AppCompatTextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    // Of the views passed in, accentColor becomes circleNameWrapper, dateValue becomes titleText,
    // commonVw becomes commonBinding and footerFunction becomes valueText.
    this.circleNameWrapper = accentColor;
    this.titleText = dateValue;
    this.commonBinding = commonVw;
    this.valueText = footerFunction;
  }

  public EventDetail.GPS gps;

  public SwipeEventDetailViewModel viewModel;

  public final LinearLayout circleNameWrapper;

  public final AppCompatTextView titleText;

  public final ItemEventCommonBinding commonBinding;

  public final AppCompatTextView valueText;
}
