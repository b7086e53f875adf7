package com.torvoro.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.torvoro.android.model.entity.EventDetail;
import com.torvoro.android.ui.events.swipe.SwipeEventDetailViewModel;

/**
 * Base for the SMS event detail binding: the included common header plus the text views it fills.
 * The constructor receives its arguments in the order the implementation passes its bindings
 * array.
 */
public abstract class ItemEventSmsBinding extends ViewDataBinding {
  @NonNull
  public final ItemEventCommonBinding commonBinding;
  @NonNull
  public final AppCompatTextView numberText;
  @NonNull
  public final AppCompatTextView numberTitle;
  @NonNull
  public final AppCompatTextView smsStatusText;
  @NonNull
  public final AppCompatTextView smsTextTitle;
  @NonNull
  public final AppCompatTextView smsText;
  @Bindable public EventDetail.SMS mSmsDetail;
  @Bindable public SwipeEventDetailViewModel mViewModel;

  public ItemEventSmsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ItemEventCommonBinding commonBinding, AppCompatTextView numberTitleLabel, AppCompatTextView numberText,
      AppCompatTextView numberTitle, AppCompatTextView smsStatusText, AppCompatTextView smsTextTitle,
      AppCompatTextView textTitleLabel, AppCompatTextView smsText, AppCompatTextView titleLabel) {
    super(_bindingComponent, _root, _localFieldCount);
    this.commonBinding = commonBinding;
    this.numberText = numberText;
    this.numberTitle = numberTitle;
    this.smsStatusText = smsStatusText;
    this.smsTextTitle = smsTextTitle;
    this.smsText = smsText;
  }
}
