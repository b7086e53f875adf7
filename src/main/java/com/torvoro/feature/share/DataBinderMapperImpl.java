package com.torvoro.feature.share;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.torvoro.android.R;
import com.torvoro.feature.share.databinding.ActivityShareBindingImpl;

import app.util.text.TextHelpers;

import java.util.ArrayList;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Dependency mappers handle layouts and binding ids outside this module.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(7);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.torvoro.feature.base.DataBinderMapperImpl());
    result.add(new com.torvoro.feature.ui.base.DataBinderMapperImpl());
    result.add(new com.rallemex.teanity.DataBinderMapperImpl());
    result.add(new me.tatarka.bindingcollectionadapter2.DataBinderMapperImpl());
    result.add(new me.tatarka.bindingcollectionadapter2.paging.DataBinderMapperImpl());
    result.add(new me.tatarka.bindingcollectionadapter2.recyclerview.DataBinderMapperImpl());
    return result;
  }

  @Override
  public int getLayoutId(String tag) {
    // Maps a root tag back to its layout; any other tag is not this module's.
    if ("layout/activity_share_0".equals(tag)) {
      return R.layout.activity_share;
    }
    return 0;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Ids are numbered for this module only (0 to 11); ids from other mappers may name different
    // fields, and an unknown id gives null.
    return InnerBrLookup.idToName.get(localId);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
    // 0 means the layout is not in layoutIds, so the method returns null.
    int localizedLayoutId = layoutIds.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // Only this module's layouts need a tag; a null tag there means the view was not inflated
      // for binding.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYSHARE: {
          // Any other tag for this layout throws, so a mismatched view is never bound.
          if("layout/activity_share_0".equals(tag)) {
            return new ActivityShareBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException(TextHelpers.concatObject("The tag for activity_share is invalid. Received: ", tag));
        }
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId) {
    if (views == null || views.length == 0) {
      return null;
    }
    // Only the first view's tag is checked, and null is returned even for a known layout.
    if (layoutIds.get(layoutId) > 0) {
      if (views[0].getTag() == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  /**
   * Starts at 1 because layoutIds.get returns 0 for unknown layouts, which the > 0 check treats as
   * foreign.
   */
  private static final int LAYOUT_ACTIVITYSHARE = 1;

  public static final SparseIntArray layoutIds = new SparseIntArray(1);

  static {
    // R is the app's resource class, which holds every layout id.
    layoutIds.put(R.layout.activity_share, LAYOUT_ACTIVITYSHARE);
  }

  public static class InnerBrLookup {
    public static final SparseArray<String> idToName = new SparseArray<String>(12);

    static {
      idToName.put(0, "_all");
      idToName.put(1, "data");
      idToName.put(2, "icon");
      idToName.put(3, "insets");
      idToName.put(4, "item");
      idToName.put(5, "loaded");
      idToName.put(6, "loading");
      idToName.put(7, "loadingFailed");
      idToName.put(8, "presenter");
      idToName.put(9, "state");
      idToName.put(10, "text");
      idToName.put(11, "viewModel");
    }
  }
}
