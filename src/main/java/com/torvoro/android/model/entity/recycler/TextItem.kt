/*
 * Abstract list item that makes every subclass implement both identity and content comparison
 * itself.
 */
package com.torvoro.android.model.entity.recycler

import com.rallemex.teanity.databinding.GenericRvItem

abstract class TextItem: GenericRvItem() {
    abstract override fun sameAs(other: GenericRvItem): Boolean
    abstract override fun contentSameAs(other: GenericRvItem): Boolean
}
