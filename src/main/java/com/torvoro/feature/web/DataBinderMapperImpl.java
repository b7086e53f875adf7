/*
 * Resolves this module's layout ids to binding classes for the data binding framework.
 * getDataBinder turns a layout resource id into a local constant through sLayoutIds, checks the
 * root view's tag and builds an ActivityWebViewBindingImpl. getLayoutId does the reverse, from tag
 * to layout. convertBrIdToString names variable ids through InnerBrLookup, and collectDependencies
 * returns the mappers of the modules and libraries this one relies on.
 */
package com.torvoro.feature.web;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.torvoro.android.R;
import com.torvoro.feature.web.databinding.ActivityWebViewBindingImpl;

import app.util.text.TextHelpers;

import java.util.ArrayList;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {

    /**
     * Kept above 0 because SparseIntArray.get returns 0 for unknown keys, and getDataBinder treats
     * 0 as a layout it does not handle.
     */
    private static final int LAYOUT_ACTIVITYWEBVIEW = 1;

    public static final SparseIntArray sLayoutIds;

    static {
        sLayoutIds = new SparseIntArray(1);
        sLayoutIds.put(R.layout.activity_web_view, LAYOUT_ACTIVITYWEBVIEW);
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
        // For example, R.layout.activity_web_view yields 1 and goes on to the tag check, while any
        // other layout id yields 0 and the method returns null.
        int localizedLayoutId = sLayoutIds.get(layoutId);
        if(localizedLayoutId > 0) {
            final Object tag = view.getTag();
            if(tag == null) {
                throw new RuntimeException("view must have a tag");
            }
            switch(localizedLayoutId) {
                case  LAYOUT_ACTIVITYWEBVIEW: {
                    // Only this exact tag string is accepted. A root carrying any other non-null
                    // tag throws IllegalArgumentException that includes the tag it received.
                    if ("layout/activity_web_view_0".equals(tag)) {
                        return new ActivityWebViewBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException(TextHelpers.concatObject("The tag for activity_web_view is invalid. Received: ", tag));
                }
                default: {
                }
            }
            return null;
        }
        return null;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId) {
        // A null or empty array returns before views[0] is read, so it cannot index out of range.
        if(views == null || views.length == 0) {
            return null;
        }
        int localizedLayoutId = sLayoutIds.get(layoutId);
        if(localizedLayoutId > 0) {
            final Object tag = views[0].getTag();
            if(tag == null) {
                throw new RuntimeException("view must have a tag");
            }
            // Even for the known layout, this overload returns null after the tag check because it
            // builds no binding from several root views.
            return null;
        }
        return null;
    }

    @Override
    public int getLayoutId(String tag) {
        // Maps a root tag back to its layout; any other tag is not this module's.
        if ("layout/activity_web_view_0".equals(tag)) {
            return R.layout.activity_web_view;
        }
        return 0;
    }

    @Override
    public String convertBrIdToString(int localId) {
        // Ids 0 to 8 give a name. Any other id gives null, because SparseArray.get returns null
        // for a missing key.
        String tmpVal = InnerBrLookup.sKeys.get(localId);
        return tmpVal;
    }

    @Override
    public List<DataBinderMapper> collectDependencies() {
        // The capacity of 7 matches the seven mappers added below.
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

    public static class InnerBrLookup {
        public static final SparseArray<String> sKeys = new SparseArray<String>(9);

        static {
            sKeys.put(0, "_all");
            sKeys.put(1, "insets");
            sKeys.put(2, "item");
            sKeys.put(3, "loaded");
            sKeys.put(4, "loading");
            sKeys.put(5, "loadingFailed");
            sKeys.put(6, "presenter");
            // In this table 7 is state and 8 is viewModel. The wifi module's table gives those
            // names to 6 and 7, so an id means something only against the table of the module that
            // produced it.
            sKeys.put(7, "state");
            sKeys.put(8, "viewModel");
        }
    }
}
