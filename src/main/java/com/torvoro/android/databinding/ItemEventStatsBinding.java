package com.torvoro.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.torvoro.android.model.entity.EventDetail;
import com.torvoro.android.ui.events.swipe.SwipeEventDetailViewModel;

/**
 * Base for the stats event binding. It exposes only the included common header, with the stats
 * detail and view model as bindable variables.
 */
public abstract class ItemEventStatsBinding extends ViewDataBinding {
  @NonNull
  public final ItemEventCommonBinding commonBinding;
  @Bindable public EventDetail.Stats mStatsDetail;
  @Bindable public SwipeEventDetailViewModel mViewModel;

  public ItemEventStatsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ItemEventCommonBinding commonBinding) {
    super(_bindingComponent, _root, _localFieldCount);
    this.commonBinding = commonBinding;
  }
}
