package com.torvoro.feature.ui.base;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.torvoro.android.R;
import com.torvoro.feature.ui.base.databinding.MockBindingImpl;
import com.torvoro.feature.ui.base.databinding.ViewSettingsItemBindingImpl;

import app.util.text.TextHelpers;

import java.util.ArrayList;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Dependency mappers resolve layouts and binding ids declared outside this module.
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
  public String convertBrIdToString(int localId) {
    // These ids are local: "presenter" at 6 pushes "state" to 7 and "viewModel" to 8, unlike
    // mappers without it.
    return InnerBrLookup.idToName.get(localId);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
    // A result of 0 means the layout id is unknown here, and null is returned.
    int localizedLayoutId = layoutIds.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Each case accepts only the tag it expects and throws on any other, so a view is never
      // bound with the wrong binding class.
      switch(localizedLayoutId) {
        case  LAYOUT_MOCK: {
          // Tag "layout/mock_0" must match exactly; equals on the literal also handles non-string
          // tags.
          if("layout/mock_0".equals(tag)) {
            return new MockBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException(TextHelpers.concatObject("The tag for mock is invalid. Received: ", tag));
        }
        case  LAYOUT_VIEWSETTINGSITEM: {
          if("layout/view_settings_item_0".equals(tag)) {
            return new ViewSettingsItemBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException(TextHelpers.concatObject("The tag for view_settings_item is invalid. Received: ", tag));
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
    // Only the tag of views[0] is checked; null is returned even for layouts this module knows.
    if (layoutIds.get(layoutId) > 0) {
      if (views[0].getTag() == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  /**
   * Local ids start at 1 because 0 is the SparseIntArray default for a missing key.
   */
  private static final int LAYOUT_MOCK = 1;

  private static final int LAYOUT_VIEWSETTINGSITEM = 2;

  /**
   * Keys are resource layout ids; values must stay positive and match the switch cases.
   */
  public static final SparseIntArray layoutIds = new SparseIntArray(2);

  static {
    layoutIds.put(R.layout.mock, LAYOUT_MOCK);
    layoutIds.put(R.layout.view_settings_item, LAYOUT_VIEWSETTINGSITEM);
  }

  public static class InnerBrLookup {
    public static final SparseArray<String> idToName = new SparseArray<String>(9);

    static {
      idToName.put(0, "_all");
      idToName.put(1, "insets");
      idToName.put(2, "item");
      idToName.put(3, "loaded");
      idToName.put(4, "loading");
      idToName.put(5, "loadingFailed");
      idToName.put(6, "presenter");
      idToName.put(7, "state");
      idToName.put(8, "viewModel");
    }
  }

  @Override
  public int getLayoutId(String tag) {
    // The tag a layout's root carries, e.g. "layout/mock_0"; 0 when the layout is not this
    // module's.
    if (tag == null) {
      return 0;
    }
    Integer layoutId = InnerLayoutIdLookup.layoutIds.get(tag);
    return layoutId == null ? 0 : layoutId;
  }

  public static class InnerLayoutIdLookup {
    public static final java.util.HashMap<String, Integer> layoutIds = new java.util.HashMap<String, Integer>(2);

    static {
      layoutIds.put("layout/mock_0", R.layout.mock);
      layoutIds.put("layout/view_settings_item_0", R.layout.view_settings_item);
    }
  }
}
