/*
 * Maps the activity_alarm layout to its generated binding class and supplies the property names
 * and dependency mappers for the alarm module. getDataBinder translates the global layout resource
 * id through layoutIds into the local constant 1. It then checks the root view's tag, and only
 * after that constructs ActivityAlarmBindingImpl; any other layout id yields null.
 */
package com.torvoro.feature.alarm;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.torvoro.android.R;
import com.torvoro.feature.alarm.databinding.ActivityAlarmBindingImpl;

import app.util.text.TextHelpers;

import java.util.ArrayList;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local constant for activity_alarm; it must stay above 0, because 0 is what layoutIds returns
   * for an unknown layout.
   */
  private static final int LAYOUT_ACTIVITYALARM = 1;

  public static final SparseIntArray layoutIds = new SparseIntArray(1);

  static {
    layoutIds.put(R.layout.activity_alarm, LAYOUT_ACTIVITYALARM);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view,
      int layoutId) {
    int localizedLayoutId = layoutIds.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      if (tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYALARM: {
          // The tag must equal this string exactly; any other non-null tag ends in the
          // IllegalArgumentException below rather than in a binding.
          if ("layout/activity_alarm_0".equals(tag)) {
            return new ActivityAlarmBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException(TextHelpers.concatObject("The tag for activity_alarm is invalid. Received: ", tag));
        }
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views,
      int layoutId) {
    if (views == null || views.length == 0) {
      return null;
    }
    // The array form never builds a binding: even activity_alarm only gets the tag check and then
    // null.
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
    // No tag is translated back to a layout, so every tag yields 0.
    return 0;
  }

  @Override
  public String convertBrIdToString(int localId) {
    return InnerBrLookup.brNames.get(localId);
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Capacity 8 matches the eight mappers added, a subset of those the com.torvoro.feature mapper
    // lists.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(8);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.torvoro.feature.base.DataBinderMapperImpl());
    result.add(new com.torvoro.feature.notification.DataBinderMapperImpl());
    result.add(new com.torvoro.feature.ui.base.DataBinderMapperImpl());
    result.add(new com.rallemex.teanity.DataBinderMapperImpl());
    result.add(new me.tatarka.bindingcollectionadapter2.DataBinderMapperImpl());
    result.add(new me.tatarka.bindingcollectionadapter2.paging.DataBinderMapperImpl());
    result.add(new me.tatarka.bindingcollectionadapter2.recyclerview.DataBinderMapperImpl());
    return result;
  }

  public static class InnerBrLookup {
    /**
     * Ids here differ from the other tables: viewModel is 8 in this module but 11 in
     * com.torvoro.feature's, so an id is only meaningful in the table of the module that issued
     * it.
     */
    public static final SparseArray<String> brNames = new SparseArray<String>(9);

    static {
      brNames.put(0, "_all");
      brNames.put(1, "insets");
      brNames.put(2, "item");
      brNames.put(3, "loaded");
      brNames.put(4, "loading");
      brNames.put(5, "loadingFailed");
      brNames.put(6, "presenter");
      brNames.put(7, "state");
      brNames.put(8, "viewModel");
    }
  }
}
