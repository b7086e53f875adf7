/*
 * Connects the logger module's two data-binding layouts to their binding classes for the
 * data-binding runtime. layoutIds turns a resource layout id into a local code, 1 or 2.
 * getDataBinder then checks the root view's tag against the expected string before it builds the
 * matching binding, and getLayoutId does the reverse lookup from tag to resource id.
 * collectDependencies names the mappers of other modules, which handle the layouts this one does
 * not know. InnerBrLookup turns binding variable ids back into names.
 */
package com.rallemex.teagger.ui;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.torvoro.android.R;
import com.rallemex.teagger.ui.databinding.ActivityLoggerBindingImpl;
import com.rallemex.teagger.ui.databinding.ItemLoggerLineBindingImpl;

import app.util.text.TextHelpers;

import java.util.ArrayList;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {

    /**
     * Maps a resource layout id to a local code; SparseIntArray.get gives 0 for an unknown id,
     * which getDataBinder reads as a layout from another module.
     */
    public static final SparseIntArray layoutIds = new SparseIntArray(2);

    static {
        layoutIds.put(R.layout.activity_logger, 1);
        layoutIds.put(R.layout.item_logger_line, 2);
    }

    @Override
    public List<DataBinderMapper> collectDependencies() {
        // The capacity matches the four mappers added below.
        ArrayList<DataBinderMapper> result = new ArrayList<>(4);
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        result.add(new com.rallemex.teanity.DataBinderMapperImpl());
        result.add(new me.tatarka.bindingcollectionadapter2.DataBinderMapperImpl());
        result.add(new me.tatarka.bindingcollectionadapter2.recyclerview.DataBinderMapperImpl());
        return result;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        int localizedLayoutId = layoutIds.get(layoutId);
        // A missing key yields 0, so any layout other than these two skips the tag check and falls
        // through to return null.
        if (localizedLayoutId > 0) {
            Object tag = view.getTag();
            if (tag == null) {
                throw new RuntimeException("view must have a tag");
            } else {
                int i = localizedLayoutId;
                switch (i) {
                    case 1:
                        // The tag must match exactly, including the _0 suffix; for example, a view
                        // tagged "layout/activity_logger_1" is rejected here.
                        if (!"layout/activity_logger_0".equals(tag)) {
                            throw new IllegalArgumentException(TextHelpers.concatObject("The tag for activity_logger is invalid. Received: ", tag));
                        }

                        return new ActivityLoggerBindingImpl(component, view);
                    case 2:
                        if (!"layout/item_logger_line_0".equals(tag)) {
                            throw new IllegalArgumentException(TextHelpers.concatObject("The tag for item_logger_line is invalid. Received: ", tag));
                        }

                        return new ItemLoggerLineBindingImpl(component, view);
                }
            }
        }

        // Null tells the caller this mapper does not handle the layout.
        return null;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        // For multi-view roots this method only checks that the first view is tagged; it never
        // builds a binding, so it returns null in every case that does not throw.
        if (views != null && views.length != 0) {
            int localizedLayoutId = layoutIds.get(layoutId);
            if (localizedLayoutId > 0 && views[0].getTag() == null) {
                throw new RuntimeException("view must have a tag");
            }
        }

        return null;
    }

    @Override
    public String convertBrIdToString(int localizedId) {
        // SparseArray.get returns null for any id outside 0..5.
        return InnerBrLookup.names.get(localizedId);
    }

    public static class InnerBrLookup {
        /**
         * The index is the binding variable id; id 0, "_all", is the one that onChangeLines treats
         * as a whole-list change.
         */
        public static final SparseArray<String> names = new SparseArray<>(6);

        static {
            names.put(0, "_all");
            names.put(1, "item");
            names.put(2, "loaded");
            names.put(3, "loading");
            names.put(4, "loadingFailed");
            names.put(5, "viewModel");
        }
    }

    @Override
    public int getLayoutId(String tag) {
        // The tag a layout's root carries, e.g. "layout/activity_logger_0"; 0 when the layout is
        // not this module's.
        if (tag == null) {
            return 0;
        }
        // An unknown tag gets null from the map, and the check turns that into 0 rather than
        // unboxing null into a NullPointerException.
        Integer layoutId = InnerLayoutIdLookup.layoutIds.get(tag);
        return layoutId == null ? 0 : layoutId;
    }

    public static class InnerLayoutIdLookup {
        public static final java.util.HashMap<String, Integer> layoutIds = new java.util.HashMap<>(2);

        static {
            layoutIds.put("layout/activity_logger_0", R.layout.activity_logger);
            layoutIds.put("layout/item_logger_line_0", R.layout.item_logger_line);
        }
    }
}
