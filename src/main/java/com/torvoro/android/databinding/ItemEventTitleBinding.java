package com.torvoro.android.databinding;

import android.view.View;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.torvoro.android.model.entity.recycler.EventTitleItem;

/**
 * Base for a section title row; its only bindable variable is the title item.
 */
public abstract class ItemEventTitleBinding extends ViewDataBinding {
  @Bindable public EventTitleItem mTitleItem;

  public ItemEventTitleBinding(Object _bindingComponent, View _root, int _localFieldCount
  ) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
