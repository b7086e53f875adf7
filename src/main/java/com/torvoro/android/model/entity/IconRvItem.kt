/*
 * Selectable icon row, keyed by a drawable resource id, with selection as an observable
 * data-binding property.
 */
package com.torvoro.android.model.entity

import androidx.annotation.DrawableRes
import com.rallemex.teagger.ui.observable
import com.torvoro.android.BR
import com.torvoro.android.R
import com.torvoro.android.model.entity.recycler.ObservableItem
import com.rallemex.teanity.databinding.GenericRvItem

class IconRvItem(
    @DrawableRes
    val icon: Int
) : ObservableItem() {
    override val layoutRes = R.layout.item_button_icon

    // data binding field id
    var isSelected by observable(false, BR.selected)

    /**
     * The icon id is the only content, so content equality matches identity, and selection changes
     * reach the view through the observable alone.
     */
    override fun contentSameAs(other: GenericRvItem) = sameAs(other)

    override fun sameAs(other: GenericRvItem) = (other as? IconRvItem)?.run {
        this@IconRvItem.icon == icon
    } ?: false
}
