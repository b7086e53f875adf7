/*
 * Recycler row for one action button. sameAs matches rows by buttonId, and contentSameAs compares
 * icon, text, color and group. Both return false for any other item type.
 */
package com.torvoro.android.model.entity

import com.torvoro.android.R
import com.torvoro.android.model.entity.recycler.ObservableItem
import com.torvoro.android.ui.buttons.ButtonContentProvider
import com.torvoro.model.internal.ActionButton
import com.rallemex.teanity.databinding.GenericRvItem

class ButtonRvItem(
    override val item: ActionButton
) : ObservableItem(), ButtonContentProvider {

    override val layoutRes = R.layout.item_button

    override fun contentSameAs(other: GenericRvItem) =
        (other as? ButtonRvItem)?.run {
            this@ButtonRvItem.item.icon == item.icon
                    && this@ButtonRvItem.item.text == item.text
                    && this@ButtonRvItem.item.color == item.color
                    && this@ButtonRvItem.item.group == item.group
        } ?: false

    override fun sameAs(other: GenericRvItem) =
        (other as? ButtonRvItem)?.run {
            this@ButtonRvItem.item.buttonId == item.buttonId
        } ?: false
}
