/*
 * Wraps one scanned string as a recycler row for the barcode scan list.
 */
package com.torvoro.android.model.entity

import com.torvoro.android.R
import com.rallemex.teanity.databinding.ComparableRvItem

class ScannedItem(
    val item: String
) : ComparableRvItem<ScannedItem>() {
    override val layoutRes: Int = R.layout.item_barcode_scan

    /**
     * Row identity uses equality, while content compares only the scanned string.
     */
    override fun sameAs(other: ScannedItem): Boolean = other == this

    override fun contentSameAs(other: ScannedItem): Boolean = other.item == item

}
