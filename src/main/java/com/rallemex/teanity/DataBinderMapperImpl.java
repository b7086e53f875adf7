/*
 * Connects this module's single data-binding layout to its binding class for the data-binding
 * runtime. A resource id is turned into local code 1 through layoutIds, and the root view's tag is
 * checked against the expected string before the binding is built. getLayoutId does the reverse
 * lookup from tag to resource id. collectDependencies names other modules' mappers, including a
 * paging mapper, and InnerBrLookup turns binding variable ids into names.
 */
package com.rallemex.teanity;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.torvoro.android.R;
import com.rallemex.teanity.databinding.ImplicitBindingReferenceBindingImpl;

import app.util.text.TextHelpers;

import java.util.ArrayList;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {

    /**
     * There is only one entry, so the only local code is 1, and any unknown id reads as 0.
     */
    public static final SparseIntArray layoutIds = new SparseIntArray(1);

    static {
        layoutIds.put(R.layout.implicit_binding_reference, 1);
    }

    @Override
    public List<DataBinderMapper> collectDependencies() {
        ArrayList<DataBinderMapper> result = new ArrayList<>(4);
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        result.add(new me.tatarka.bindingcollectionadapter2.DataBinderMapperImpl());
        result.add(new me.tatarka.bindingcollectionadapter2.paging.DataBinderMapperImpl());
        result.add(new me.tatarka.bindingcollectionadapter2.recyclerview.DataBinderMapperImpl());
        return result;
    }


    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        int localizedLayoutId = layoutIds.get(layoutId);
        // A lookup result of 0 returns null so that another mapper can handle the layout.
        if (localizedLayoutId > 0) {
            Object tag = view.getTag();
            if (tag == null) {
                throw new RuntimeException("view must have a tag");
            } else {
                if (localizedLayoutId == 1) {
                    // The tag must match exactly, including the _0 suffix.
                    if (!"layout/implicit_binding_reference_0".equals(tag)) {
                        throw new IllegalArgumentException(TextHelpers.concatObject("The tag for implicit_binding_reference is invalid. Received: ", tag));
                    } else {
                        return new ImplicitBindingReferenceBindingImpl(component, view);
                    }
                } else {
                    // This branch is unreachable with the single entry above, because every known
                    // id maps to 1.
                    return null;
                }
            }

        } else
            return null;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        if (views != null && views.length != 0) {
            // This only checks the first view's tag; no binding is built for multi-view roots, so
            // null is returned whenever the check does not throw.
            if (layoutIds.get(layoutId) > 0 && views[0].getTag() == null) {
                throw new RuntimeException("view must have a tag");
            }
            return null;
        } else {
            return null;
        }

    }

    @Override
    public String convertBrIdToString(int localizedId) {
        // Ids outside 0..7 give null.
        return InnerBrLookup.names.get(localizedId);
    }

    public static class InnerBrLookup {
        /**
         * These ids differ from the logger module's: viewModel is 7 here but 5 there, so each id
         * only has meaning within its own mapper.
         */
        public static final SparseArray<String> names = new SparseArray<>(8);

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
    public int getLayoutId(String tag) {
        // The tag a layout's root carries, e.g. "layout/implicit_binding_reference_0"; 0 when
        // the layout is not this module's.
        if (tag == null) {
            return 0;
        }
        // An unknown tag gets null from the map, and the check turns it into 0 instead of unboxing
        // null into a NullPointerException.
        Integer layoutId = InnerLayoutIdLookup.layoutIds.get(tag);
        return layoutId == null ? 0 : layoutId;
    }

    public static class InnerLayoutIdLookup {
        public static final java.util.HashMap<String, Integer> layoutIds = new java.util.HashMap<>(1);

        static {
            layoutIds.put("layout/implicit_binding_reference_0", R.layout.implicit_binding_reference);
        }
    }

}
