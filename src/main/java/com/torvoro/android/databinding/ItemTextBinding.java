/*
 * Abstract binding for a caption row; it holds only the CaptionItem variable, which a subclass
 * reads.
 */
package com.torvoro.android.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.torvoro.android.model.entity.recycler.CaptionItem;

public abstract class ItemTextBinding extends ViewDataBinding {
  public CaptionItem mCaptionItem;

  public ItemTextBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
