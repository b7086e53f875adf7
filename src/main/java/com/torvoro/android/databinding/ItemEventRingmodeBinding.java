/*
 * Declares the views and variables shared by the ring-mode event card: the included common header,
 * the ring-mode text, and the mode and view-model variables that the Impl subclass binds.
 */
package com.torvoro.android.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import com.torvoro.android.model.entity.EventDetail;
import com.torvoro.android.ui.events.swipe.SwipeEventDetailViewModel;

public abstract class ItemEventRingmodeBinding extends ViewDataBinding {

    public final ItemEventCommonBinding commonBinding;
    public final AppCompatTextView ringmodeText;
    public EventDetail.RingMode mode;
    public SwipeEventDetailViewModel viewModel;

    /**
     * Receives views already cast by the Impl constructor; of the view arguments it stores only
     * the include and the ring-mode text.
     */
    public ItemEventRingmodeBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ItemEventCommonBinding commonBinding
        , AppCompatTextView eventDataTitle
        , AppCompatTextView ringmodeText
        , LinearLayout eventDataWrapper
        , AppCompatTextView title2
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.commonBinding = commonBinding;
        this.ringmodeText = ringmodeText;
    }
}
