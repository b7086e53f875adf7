/*
 * Declares the shared event section: title, subtitle, time, duration, status and detail texts, an
 * action button, and header and footer layouts. It is bound with a SwipeEventDetailViewModel and
 * an EventDetail. The Bluetooth, button and call bindings push both variables through the two
 * abstract setters during their own executeBindings, then run this binding's pending bindings.
 * That keeps the section refreshed in the same pass as its parent.
 */
package com.torvoro.android.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.torvoro.android.model.entity.EventDetail;
import com.torvoro.android.ui.events.swipe.SwipeEventDetailViewModel;

public abstract class ItemEventCommonBinding extends ViewDataBinding {
  public final AppCompatTextView titleText;

  public final AppCompatTextView subtitleText;

  public final LinearLayout headerLayout;

  public final AppCompatTextView timeText;

  public final AppCompatTextView durationText;

  public final AppCompatTextView statusText;

  public final MaterialButton actionButton;

  public final AppCompatTextView detailText;

  public final RelativeLayout footerLayout;

  public SwipeEventDetailViewModel mViewModel;

  public EventDetail mEventDetail;

  public ItemEventCommonBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatTextView titleText, AppCompatTextView subtitleText, AppCompatTextView durationLabel,
      AppCompatTextView statusLabel, LinearLayout headerLayout, AppCompatTextView timeText,
      AppCompatTextView timeLabel, AppCompatTextView durationText, AppCompatTextView detailLabel,
      AppCompatTextView statusText, LinearLayout actionLayout, MaterialButton actionButton,
      AppCompatTextView actionLabel, AppCompatTextView detailText, AppCompatTextView footerText,
      RelativeLayout footerLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.headerLayout = headerLayout;
    this.timeText = timeText;
    this.durationText = durationText;
    this.statusText = statusText;
    this.actionButton = actionButton;
    this.detailText = detailText;
    this.footerLayout = footerLayout;
  }

  /**
   * Takes the base EventDetail, so each parent passes its own detail subtype unchanged, or null
   * when it has none.
   */
  public abstract void setEventDetail(EventDetail eventDetail);

  /**
   * Parents call this when their view-model bit or full-invalidate bit is set.
   */
  public abstract void setViewModel(SwipeEventDetailViewModel viewModel);
}
