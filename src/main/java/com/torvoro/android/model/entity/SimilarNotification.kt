/*
 * Wraps a notification event as a recycler row whose expanded and last flags notify data binding
 * when they change. Rows match by event id, and their content counts as unchanged only when title,
 * body and pushed date all agree.
 */
package com.torvoro.android.model.entity

import com.torvoro.android.BR
import com.torvoro.android.R
import com.torvoro.model.internal.event.NotificationEvent
import com.rallemex.teagger.ui.observable
import com.rallemex.teanity.databinding.ComparableRvItem
import com.rallemex.teanity.observable.Notifyable
import com.rallemex.teanity.observable.NotifyableImpl
import java.text.DateFormat

class SimilarNotification(
    val item: NotificationEvent
) : ComparableRvItem<SimilarNotification>(), Notifyable by NotifyableImpl() {

    override val layoutRes: Int = R.layout.item_event_notification_similar

    /**
     * Formatted once at construction with the default date-time style and locale; it is not
     * recomputed afterwards.
     */
    val dateTime = DateFormat.getDateTimeInstance().format(item.pushedDate)

    // data binding field ids notified on change
    var isExpanded: Boolean by observable(false, BR.expanded)
    var isLast: Boolean by observable(false, BR.last)

    override fun sameAs(other: SimilarNotification): Boolean = item.id == other.item.id

    override fun contentSameAs(other: SimilarNotification): Boolean = item.title == other.item.title
            && item.body == other.item.body
            && item.pushedDate == other.item.pushedDate

}
