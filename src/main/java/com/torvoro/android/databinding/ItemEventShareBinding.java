/*
 * Declares the views and variables for a share event card: the included common header, the share
 * layout, and the share entry and view model that a subclass binds.
 */
package com.torvoro.android.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import com.torvoro.android.model.entity.EventDetail;
import com.torvoro.android.ui.events.swipe.SwipeEventDetailViewModel;

public abstract class ItemEventShareBinding extends ViewDataBinding {

    public final ItemEventCommonBinding commonBinding;
    public final LinearLayout shareLayout;
    public EventDetail.Share mShare;
    public SwipeEventDetailViewModel mViewModel;

    /**
     * Receives the views already cast from the mapped binding array; of the view arguments it
     * keeps only the include and the share layout as fields.
     */
    public ItemEventShareBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ItemEventCommonBinding commonBinding
        , LinearLayout shareLayout
        , AppCompatImageView shareIcon
        , AppCompatTextView shareText
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.commonBinding = commonBinding;
        this.shareLayout = shareLayout;
    }
}
