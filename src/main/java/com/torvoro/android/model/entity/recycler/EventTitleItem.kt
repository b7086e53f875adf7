/*
 * Header row that shows a string resource title in event lists.
 */
package com.torvoro.android.model.entity.recycler

import androidx.annotation.StringRes
import com.torvoro.android.R
import com.rallemex.teanity.databinding.GenericRvItem

class EventTitleItem(
    @StringRes val title: Int
) : ObservableItem() {
    override val layoutRes: Int = R.layout.item_event_title

    /**
     * The title id is the row's only data, so two headers with the same title are both the same
     * row and the same content.
     */
    override fun contentSameAs(other: GenericRvItem): Boolean = sameAs(other)
    override fun sameAs(other: GenericRvItem): Boolean {
        return (other as? EventTitleItem)?.let {
            it.title == title
        } ?: false
    }
}
