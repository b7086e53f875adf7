package com.torvoro.android.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.MaterialToolbar;
import com.torvoro.android.ui.events.swipe.SwipeEventDetailViewModel;
import com.torvoro.android.ui.widget.ToggleViewPager;

/**
 * Keeps the toolbar and pager views of the layout. swipeEventViewModel is the bound variable and
 * stays null until it is assigned.
 */
public abstract class FragmentSwipeEventDetailBinding extends ViewDataBinding {

    public final MaterialToolbar swipeDetailToolbar;
    public final ToggleViewPager pager;

    public SwipeEventDetailViewModel swipeEventViewModel;

    public FragmentSwipeEventDetailBinding(Object _bindingComponent, View _root, int _localFieldCount
        , MaterialToolbar toolbar
        , ToggleViewPager pager
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.swipeDetailToolbar = toolbar;
        this.pager = pager;
    }
}
