/*
 * Exposes the toolbar and list of the events screen, together with an EventViewModel slot, as a
 * ViewDataBinding base that a subclass fills through its constructor.
 */
package com.torvoro.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.MaterialToolbar;
import com.torvoro.android.ui.events.EventViewModel;

public abstract class FragmentEventsBinding extends ViewDataBinding {

    public EventViewModel viewModel;

    @NonNull
    public final MaterialToolbar eventsToolbar;

    @NonNull
    public final RecyclerView eventsList;

    public FragmentEventsBinding(Object _bindingComponent, View _root, int _localFieldCount, MaterialToolbar toolbar, RecyclerView eventsList) {
        super(_bindingComponent, _root, _localFieldCount);
        this.eventsToolbar = toolbar;
        this.eventsList = eventsList;
    }

}
