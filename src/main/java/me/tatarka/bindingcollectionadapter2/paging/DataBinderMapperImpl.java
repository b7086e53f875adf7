/*
 * Data-binding mapper whose own lookups resolve nothing. Both getDataBinder overloads return null
 * unless a layout is marked as needing a tag and the view has none, in which case they throw.
 * convertBrIdToString knows only id 0, and collectDependencies returns three other mappers.
 */
package me.tatarka.bindingcollectionadapter2.paging;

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
   * Nothing in this class adds entries, and SparseIntArray.get returns 0 for a missing key, so
   * every layout id reads as not needing a tag.
   */
  public static final SparseIntArray tagRequiredViewTypes = new SparseIntArray(0);

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int viewLayout) {
    // The tag is read only when the layout needs one; with the empty table this method returns
    // null for any view.
    if ((tagRequiredViewTypes.get(viewLayout) > 0) && (view.getTag() == null)) {
        throw new RuntimeException("view must have a tag");
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] view, int viewLayout) {
    // Short-circuiting reads view[0] only after the array is known to be non-null and non-empty.
    // Only the first view's tag is checked.
    if ((view == null) || (view.length == 0) || (tagRequiredViewTypes.get(viewLayout) <= 0) || (view[0].getTag() != null)) {
      return null;
    }
    throw new RuntimeException("view must have a tag");
  }

  @Override
  public String convertBrIdToString(int id) {
    // SparseArray.get returns null for any id other than 0, for example convertBrIdToString(5)
    // gives null.
    return InnerBrLookup.brIdToName.get(id);
  }

  public static class InnerBrLookup {
    public static final SparseArray<String> brIdToName = new SparseArray<>(2);
  static {
      brIdToName.put(0, "_all");
  }
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(3);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new me.tatarka.bindingcollectionadapter2.DataBinderMapperImpl());
    result.add(new me.tatarka.bindingcollectionadapter2.recyclerview.DataBinderMapperImpl());
    return result;
  }

  @Override
  public int getLayoutId(String tag) {
    // This module has no layouts of its own.
    return 0;
  }
}
