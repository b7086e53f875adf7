package com.torvoro.feature.share.databinding;

import android.view.View;
import android.widget.ProgressBar;

import androidx.databinding.ViewDataBinding;

import com.torvoro.feature.share.ShareReceiveActivity;

public abstract class ActivityShareBinding extends ViewDataBinding {
  /**
   * Public and non-final; setData implementations are where a value for it is supplied.
   */
  public ShareReceiveActivity.Data mData;
  public ActivityShareBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ProgressBar progressBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.progressBar = progressBar;
  }
  public abstract void setData(ShareReceiveActivity.Data data);

  /**
   * Assigned once in the constructor from the caller's argument and never replaced.
   */
  public final ProgressBar progressBar;

}
