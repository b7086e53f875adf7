/*
 * Gathers the binding mappers of the libraries the base module depends on and names its binding
 * ids, but binds no layouts itself. With layoutIds empty, both getDataBinder overloads return null
 * without examining any view's tag, and getLayoutId returns 0.
 */
package com.torvoro.feature.base;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  public static final SparseIntArray layoutIds = new SparseIntArray(0);

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view,
      int layoutId) {
    if (layoutIds.get(layoutId) > 0) {
    if (view.getTag() == null) {
      throw new RuntimeException("view must have a tag");
    }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views,
      int layoutId) {
    // Null or empty input is answered before the layout table is consulted.
    if (views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = layoutIds.get(layoutId);
    if (localizedLayoutId > 0) {
      if (views[0].getTag() == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    return 0;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Returns null for any id outside 0 to 7.
    return InnerBrLookup.brNames.get(localId);
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Capacity 5 equals the number of mappers added below.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(5);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.rallemex.teanity.DataBinderMapperImpl());
    result.add(new me.tatarka.bindingcollectionadapter2.DataBinderMapperImpl());
    result.add(new me.tatarka.bindingcollectionadapter2.paging.DataBinderMapperImpl());
    result.add(new me.tatarka.bindingcollectionadapter2.recyclerview.DataBinderMapperImpl());
    return result;
  }

  public static class InnerBrLookup {
    /**
     * Numbering is local to this module: state is 6 and viewModel 7 here, while the alarm table
     * uses 7 and 8.
     */
    public static final SparseArray<String> brNames = new SparseArray<String>(8);

    static {
      brNames.put(0, "_all");
      brNames.put(1, "insets");
      brNames.put(2, "item");
      brNames.put(3, "loaded");
      brNames.put(4, "loading");
      brNames.put(5, "loadingFailed");
      brNames.put(6, "state");
      brNames.put(7, "viewModel");
    }
  }
}
