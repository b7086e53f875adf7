/*
 * Wraps a ShareEvent as a data-bound recycler row, with observable expanded and last flags and a
 * date string formatted once. Row identity is the event id, while content equality compares value,
 * date and type. This lets the list diff tell a changed row from a different one.
 */
package com.torvoro.android.model.entity

import com.rallemex.teagger.ui.observable
import com.torvoro.android.BR
import com.torvoro.android.R
import com.torvoro.model.internal.event.ShareEvent
import com.rallemex.teanity.databinding.ComparableRvItem
import com.rallemex.teanity.observable.Notifyable
import com.rallemex.teanity.observable.NotifyableImpl
import java.text.DateFormat
import java.util.Date

class BatchShare(
    val item: ShareEvent
) : ComparableRvItem<BatchShare>(), Notifyable by NotifyableImpl() {

    override val layoutRes = R.layout.item_event_share_batch

    // data binding field ids
    var isExpanded: Boolean by observable(false, BR.expanded)
    var isLast: Boolean by observable(false, BR.last)

    /**
     * Formatted once at construction in the default locale and time zone; createdDate is read as
     * epoch milliseconds.
     */
    val dateTime: String = DateFormat
        .getDateTimeInstance()
        .format(Date(item.createdDate))
        ?: ""

    override fun contentSameAs(other: BatchShare): Boolean {
        // The expanded and last flags are left out, so toggling them does not mark the row as
        // changed.
        return item.value == other.item.value
                && item.createdDate == other.item.createdDate
                && item.fullType == other.item.fullType
    }

    override fun sameAs(other: BatchShare): Boolean {
        return item.id == other.item.id
    }
}
