package com.torvoro.feature.scanner;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Dependency mappers resolve layouts and binding ids this module does not declare.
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
    // Ids run 0 to 7 here; any other id gives null from SparseArray.get.
    return InnerBrLookup.idToName.get(localId);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
    // layoutIds holds no entries, so get() returns its default 0, the tag check is skipped and
    // null is returned.
    if (layoutIds.get(layoutId) > 0) {
      if (view.getTag() == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId) {
    // A null or empty array returns null before views[0] is read.
    if (views == null || views.length == 0) {
      return null;
    }
    if (layoutIds.get(layoutId) > 0) {
      if (views[0].getTag() == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  /**
   * Empty map: this module declares no layouts of its own.
   */
  public static final SparseIntArray layoutIds = new SparseIntArray(0);

  public static class InnerBrLookup {
    public static final SparseArray<String> idToName = new SparseArray<String>(8);

    static {
      idToName.put(0, "_all");
      idToName.put(1, "insets");
      idToName.put(2, "item");
      idToName.put(3, "loaded");
      idToName.put(4, "loading");
      idToName.put(5, "loadingFailed");
      idToName.put(6, "state");
      idToName.put(7, "viewModel");
    }
  }
}
