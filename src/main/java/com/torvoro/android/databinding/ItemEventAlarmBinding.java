/*
 * Declares the alarm event detail page: its included common section, its title view, and two
 * variables, the EventDetail.Alarm shown and the SwipeEventDetailViewModel. A subclass locates the
 * views and passes them up in a fixed argument order, and the constructor assigns the common
 * binding and the title view once.
 */
package com.torvoro.android.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import com.torvoro.android.model.entity.EventDetail;
import com.torvoro.android.ui.events.swipe.SwipeEventDetailViewModel;

public abstract class ItemEventAlarmBinding extends ViewDataBinding {
    public EventDetail.Alarm mAlarm;
    @Nullable
    public final ItemEventCommonBinding commonBinding;
    @NonNull
    public final AppCompatTextView titleView;

    public SwipeEventDetailViewModel mViewModel;

    public ItemEventAlarmBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ItemEventCommonBinding commonBinding
        , AppCompatTextView eventDataTitle
        , AppCompatTextView titleView
        , LinearLayout eventDataWrapper
        , AppCompatTextView title2) {
        // The local field count sizes ViewDataBinding's observer slots.
        super(_bindingComponent, _root, _localFieldCount);
        this.commonBinding = commonBinding;
        this.titleView = titleView;
    }

}
