package com.torvoro.android.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.torvoro.android.model.entity.EventDetail;
import com.torvoro.android.ui.events.swipe.SwipeEventDetailViewModel;

/**
 * Base for the web event binding: the included common header, the URL row and its text. urlText is
 * declared after the constructor but, being final, is still assigned there.
 */
public abstract class ItemEventWebBinding extends ViewDataBinding {
  @NonNull
  public final ItemEventCommonBinding commonBinding;
  @NonNull
  public final LinearLayout urlLayout;
  @Bindable public EventDetail.Web mWebDetail;
  @Bindable public SwipeEventDetailViewModel mViewModel;

  public ItemEventWebBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ItemEventCommonBinding commonBinding, AppCompatTextView eventDataTitle, AppCompatTextView urlText,
      LinearLayout urlLayout, AppCompatTextView mboundView3) {
    super(_bindingComponent, _root, _localFieldCount);
    this.commonBinding = commonBinding;
    this.urlText = urlText;
    this.urlLayout = urlLayout;
  }
  @NonNull
  public final AppCompatTextView urlText;
}
