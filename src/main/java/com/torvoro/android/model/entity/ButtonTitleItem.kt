/*
 * Title row for a group of buttons, with a span of 2 reported to the grid.
 */
package com.torvoro.android.model.entity

import com.torvoro.android.R
import com.torvoro.android.model.entity.recycler.ObservableItem
import com.torvoro.android.model.entity.recycler.SpannableItem
import com.rallemex.teanity.databinding.GenericRvItem

class ButtonTitleItem(
    val title: String?
) : ObservableItem(), SpannableItem {

    override val layoutRes = R.layout.item_button_title

    override fun contentSameAs(other: GenericRvItem) =
        (other as? ButtonTitleItem)?.run {
            title == this@ButtonTitleItem.title
        } ?: false

    override fun sameAs(other: GenericRvItem) =
        (other as? ButtonTitleItem)?.run {
            // Any two title rows count as the same row, so a new title is diffed as a content
            // change rather than as a removal and an insert.
            true
        } ?: false

    override fun onUpdateSpanCount() = 2
}
