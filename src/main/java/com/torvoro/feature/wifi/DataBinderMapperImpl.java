/*
 * Mapper for a module that has no data-bound layouts. sLayoutIds is empty, so both getDataBinder
 * overloads return null for every layout id and getLayoutId returns 0. It still names variable ids
 * through InnerBrLookup and returns the mappers of the modules and libraries this module relies
 * on.
 */
package com.torvoro.feature.wifi;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {

    public static final SparseIntArray sLayoutIds;

    static {
        // With an empty table, sLayoutIds.get returns 0 for every key, so the tag checks in both
        // getDataBinder overloads are never reached.
        sLayoutIds = new SparseIntArray(0);
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
        int localizedLayoutId = sLayoutIds.get(layoutId);
        if(localizedLayoutId > 0) {
            final Object tag = view.getTag();
            if(tag == null) {
                throw new RuntimeException("view must have a tag");
            }
            return null;
        }
        return null;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId) {
        // A null or empty array returns null before views[0] is touched.
        if(views == null || views.length == 0) {
            return null;
        }
        int localizedLayoutId = sLayoutIds.get(layoutId);
        if(localizedLayoutId > 0) {
            final Object tag = views[0].getTag();
            if(tag == null) {
                throw new RuntimeException("view must have a tag");
            }
            return null;
        }
        return null;
    }

    @Override
    public int getLayoutId(String tag) {
        // This module has no layouts, so no tag maps to one.
        return 0;
    }

    @Override
    public String convertBrIdToString(int localId) {
        // Ids 0 to 7 give a name, and any other id gives null. Here 6 is state and 7 is viewModel,
        // while the web module's table gives 6 to presenter.
        String tmpVal = InnerBrLookup.sKeys.get(localId);
        return tmpVal;
    }

    @Override
    public List<DataBinderMapper> collectDependencies() {
        // Six mappers in all. Unlike the web module's list, this one leaves out the
        // com.torvoro.feature.ui.base mapper.
        ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(6);
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        result.add(new com.torvoro.feature.base.DataBinderMapperImpl());
        result.add(new com.rallemex.teanity.DataBinderMapperImpl());
        result.add(new me.tatarka.bindingcollectionadapter2.DataBinderMapperImpl());
        result.add(new me.tatarka.bindingcollectionadapter2.paging.DataBinderMapperImpl());
        result.add(new me.tatarka.bindingcollectionadapter2.recyclerview.DataBinderMapperImpl());
        return result;
    }

    public static class InnerBrLookup {
        public static final SparseArray<String> sKeys = new SparseArray<String>(8);

        static {
            sKeys.put(0, "_all");
            sKeys.put(1, "insets");
            sKeys.put(2, "item");
            sKeys.put(3, "loaded");
            sKeys.put(4, "loading");
            sKeys.put(5, "loadingFailed");
            sKeys.put(6, "state");
            sKeys.put(7, "viewModel");
        }
    }
}
