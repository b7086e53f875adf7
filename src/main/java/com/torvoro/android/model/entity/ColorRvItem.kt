/*
 * Selectable color swatch row whose selection is an observable data-binding property.
 */
package com.torvoro.android.model.entity

import androidx.annotation.ColorInt
import com.rallemex.teagger.ui.observable
import com.torvoro.android.BR
import com.torvoro.android.R
import com.torvoro.android.model.entity.recycler.ObservableItem
import com.rallemex.teanity.databinding.GenericRvItem

class ColorRvItem(
    @ColorInt
    val color: Int
) : ObservableItem() {

    override val layoutRes = R.layout.item_button_color

    // data binding field id
    var isSelected by observable(false, BR.selected)

    /**
     * Content equality is identity because the color is the only content. isSelected is left out,
     * so selection changes reach the view through the observable and not through the diff.
     */
    override fun contentSameAs(other: GenericRvItem) = sameAs(other)

    override fun sameAs(other: GenericRvItem) = (other as? ColorRvItem)?.run {
        this@ColorRvItem.color == color
    } ?: false
}
