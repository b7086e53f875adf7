package com.torvoro.feature.photo;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.List;

/**
 * Data binding mapper for this module; it builds no bindings itself.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Nothing is registered here, so get returns 0 for every layoutId and both getDataBinder
   * overloads fall through to null.
   */
  public static final SparseIntArray bindingIds = new SparseIntArray(0);
  
  public static class InnerBrLookup {
    /**
     * Position equals the BR id that convertBrIdToString receives; 0 is "_all".
     */
    public static final SparseArray<String> names = new SparseArray<String>(8);

    static {
      names.put(0, "_all");
      names.put(1, "insets");
      names.put(2, "item");
      names.put(3, "loaded");
      names.put(4, "loading");
      names.put(5, "loadingFailed");
      names.put(6, "state");
      names.put(7, "viewModel");
    }
  }
  
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Capacity 6 matches the six mappers added below.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(6);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.torvoro.feature.base.DataBinderMapperImpl());
    result.add(new com.rallemex.teanity.DataBinderMapperImpl());
    result.add(new me.tatarka.bindingcollectionadapter2.DataBinderMapperImpl());
    result.add(new me.tatarka.bindingcollectionadapter2.paging.DataBinderMapperImpl());
    result.add(new me.tatarka.bindingcollectionadapter2.recyclerview.DataBinderMapperImpl());
    return result;
  }

  @Override
  public int getLayoutId(String tag) {
    // This module has no layouts, so no tag maps to one.
    return 0;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // An id outside 0..7 yields null.
    return InnerBrLookup.names.get(localId);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
    if (bindingIds.get(layoutId) > 0) {
      if (view.getTag() == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId) {
    // A null or empty array skips the check; only the first view's tag is tested.
    if (views != null && views.length != 0 && bindingIds.get(layoutId) > 0) {
      if (views[0].getTag() == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }
}
