/*
 * Wraps an event as an observable recycler row with a selection flag and first/last position
 * markers. Rows match when their events share ids through equalsIds.
 */
package com.torvoro.android.model.entity.recycler

import com.torvoro.android.BR
import com.torvoro.android.R
import com.torvoro.feature.photo.isSynced
import com.torvoro.model.internal.event.Event
import com.rallemex.teagger.ui.observable
import com.rallemex.teanity.databinding.GenericRvItem

class EventItem(
    val item: Event,
    val isFirst: Boolean = false,
    val isLast: Boolean = false
) : ObservableItem() {

    override val layoutRes: Int = R.layout.item_event

    // data binding field id notified on change
    var isSelected by observable(false, BR.selected)

    val createdDate get() = item.createdDate

    /**
     * True only for non-internal events that carry a non-blank upload error or are not yet synced;
     * internal events always give false.
     */
    val hasErrorOrPending get() = !item.eventType.isInternal && (!item.uploadError.isBlank() || !isSynced(item))

    /**
     * Lets bindings to createdDate refresh the shown time without replacing the row.
     */
    fun updateTime() {
        // data binding field id of the time binding
        notifyPropertyChanged(this, BR.createdDate)
    }

    override fun sameAs(other: GenericRvItem): Boolean {
        return (other as? EventItem)?.let {
            item.equalsIds(it.item)
        } ?: false
    }

    /**
     * Relies on hash codes alone, so equal hashes count as equal content.
     */
    override fun contentSameAs(other: GenericRvItem): Boolean {
        return hashCode() == other.hashCode()
    }
}
