/*
 * Declares the binding for one similar-notification row: the row variable, which the
 * implementation registers as an observable, and the title, text and time views it fills.
 */
package com.torvoro.android.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import com.torvoro.android.model.entity.SimilarNotification;

public abstract class ItemEventNotificationSimilarBinding extends ViewDataBinding {
  public ItemEventNotificationSimilarBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatTextView eventTitle, AppCompatTextView textValue,
      AppCompatTextView timeValue) {
    super(_bindingComponent, _root, _localFieldCount);
    this.eventTitle = eventTitle;
    this.textValue = textValue;
    this.timeValue = timeValue;
  }

  /**
   * Replaced by setVariable with BR.item; a click on the row toggles its expanded state.
   */
  public SimilarNotification notification;

  public final AppCompatTextView eventTitle;

  public final AppCompatTextView textValue;

  public final AppCompatTextView timeValue;
}
