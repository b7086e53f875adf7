/*
 * Gathers the data binding mappers of the feature modules and libraries this module depends on,
 * but binds no layouts of its own. Its layout table is empty, so both getDataBinder overloads fall
 * through to null and getLayoutId answers 0 for every tag. The real work is in
 * collectDependencies, which returns one mapper per dependency, and in InnerBrLookup, which turns
 * binding ids 0 to 11 into property names.
 */
package com.torvoro.feature;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Left empty, so get returns the SparseIntArray default of 0 for any layout id and the tag
   * checks below never run.
   */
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
    // A null or empty array returns null before views[0] is read.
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
    // Ids with no entry in brNames, such as 12 or -1, come back as null.
    return InnerBrLookup.brNames.get(localId);
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The initial capacity of 19 equals the number of mappers added below, so the list does not
    // need to grow.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(19);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.torvoro.feature.alarm.DataBinderMapperImpl());
    result.add(new com.torvoro.feature.base.DataBinderMapperImpl());
    result.add(new com.torvoro.feature.bluetooth.DataBinderMapperImpl());
    result.add(new com.torvoro.feature.button.DataBinderMapperImpl());
    result.add(new com.torvoro.feature.call.DataBinderMapperImpl());
    result.add(new com.torvoro.feature.gps.DataBinderMapperImpl());
    result.add(new com.torvoro.feature.notification.DataBinderMapperImpl());
    result.add(new com.torvoro.feature.photo.DataBinderMapperImpl());
    result.add(new com.torvoro.feature.scanner.DataBinderMapperImpl());
    result.add(new com.torvoro.feature.share.DataBinderMapperImpl());
    result.add(new com.torvoro.feature.stats.DataBinderMapperImpl());
    result.add(new com.torvoro.feature.ui.base.DataBinderMapperImpl());
    result.add(new com.torvoro.feature.web.DataBinderMapperImpl());
    result.add(new com.torvoro.feature.wifi.DataBinderMapperImpl());
    result.add(new com.rallemex.teanity.DataBinderMapperImpl());
    result.add(new me.tatarka.bindingcollectionadapter2.DataBinderMapperImpl());
    result.add(new me.tatarka.bindingcollectionadapter2.paging.DataBinderMapperImpl());
    result.add(new me.tatarka.bindingcollectionadapter2.recyclerview.DataBinderMapperImpl());
    return result;
  }

  /**
   * Indexes property names by this module's binding id numbers; 0 holds _all, the id used for
   * whole-object changes.
   */
  public static class InnerBrLookup {
    public static final SparseArray<String> brNames = new SparseArray<String>(12);

    static {
      brNames.put(0, "_all");
      brNames.put(1, "data");
      brNames.put(2, "icon");
      brNames.put(3, "insets");
      brNames.put(4, "item");
      brNames.put(5, "loaded");
      brNames.put(6, "loading");
      brNames.put(7, "loadingFailed");
      brNames.put(8, "presenter");
      brNames.put(9, "state");
      brNames.put(10, "text");
      brNames.put(11, "viewModel");
    }
  }
}
