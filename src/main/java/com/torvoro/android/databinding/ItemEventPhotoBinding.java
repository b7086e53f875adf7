/*
 * Declares the photo event binding: variables for a photo event detail and the swipe view model,
 * plus the views and the included item_event_common binding that a subclass passes through this
 * constructor.
 */
package com.torvoro.android.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import com.torvoro.android.model.entity.EventDetail;
import com.torvoro.android.ui.events.swipe.SwipeEventDetailViewModel;

public abstract class ItemEventPhotoBinding extends ViewDataBinding {
  public ItemEventPhotoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ItemEventCommonBinding commonVw, LinearLayout imageButtons, LinearLayout imageWrapper,
      AppCompatTextView label, AppCompatTextView title, ImageView valueImage,
      AppCompatTextView webHostValue, AppCompatTextView webTitleValue, AppCompatTextView webUrlValue) {
    super(_bindingComponent, _root, _localFieldCount);
    // commonVw becomes commonBinding, title becomes titleText, valueImage becomes imageView and
    // webHostValue becomes valueText.
    this.commonBinding = commonVw;
    this.titleText = title;
    this.imageView = valueImage;
    this.valueText = webHostValue;
  }

  public EventDetail.Photo photo;

  public SwipeEventDetailViewModel viewModel;

  public final ItemEventCommonBinding commonBinding;

  public final AppCompatTextView titleText;

  public final ImageView imageView;

  public final AppCompatTextView valueText;
}
