/*
 * Recycler row that shows a string resource as caption text.
 */
package com.torvoro.android.model.entity.recycler

import androidx.annotation.StringRes
import com.torvoro.android.R
import com.rallemex.teanity.databinding.GenericRvItem

class CaptionItem(
    @StringRes val text: Int
) : TextItem() {
    override val layoutRes: Int = R.layout.item_text

    /**
     * Any two caption rows count as the same row, so a different text shows up as a content change
     * rather than a new row.
     */
    override fun sameAs(other: GenericRvItem): Boolean = other as? CaptionItem != null
    override fun contentSameAs(other: GenericRvItem): Boolean {
        val oth = other as? CaptionItem
        return oth != null
                && oth.text == text
    }

}
