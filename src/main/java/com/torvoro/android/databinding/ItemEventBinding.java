/*
 * Holds the views of one event list row (icon, title, card, time text, status icon and root
 * layout) together with the two variables the row is bound with, an EventViewModel and an
 * EventItem. The base ViewDataBinding receives the binding component, the root view and the count
 * of observed local fields.
 */
package com.torvoro.android.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;
import com.torvoro.android.model.entity.recycler.EventItem;
import com.torvoro.android.ui.events.EventViewModel;

public abstract class ItemEventBinding extends ViewDataBinding {
  public final AppCompatImageView iconImage;

  public final AppCompatTextView titleText;

  public final MaterialCardView cardView;

  public final AppCompatTextView timeText;

  public final AppCompatImageView statusIcon;

  public final ConstraintLayout rootLayout;

  public EventViewModel mViewModel;

  public EventItem mEventItem;

  /**
   * Each view parameter is stored exactly as given, with no null check, so callers must pass the
   * views that match the row layout.
   */
  public ItemEventBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView iconImage, AppCompatTextView titleText, MaterialCardView cardView,
      AppCompatTextView timeText, AppCompatImageView statusIcon, ConstraintLayout rootLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.iconImage = iconImage;
    this.titleText = titleText;
    this.cardView = cardView;
    this.timeText = timeText;
    this.statusIcon = statusIcon;
    this.rootLayout = rootLayout;
  }
}
