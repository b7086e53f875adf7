package com.rallemex.teanity.databinding

import me.tatarka.bindingcollectionadapter2.collections.DiffObservableList

/**
 * An [RvItem] that a diffing list can compare with items of type [T]: [sameAs] tells whether
 * both stand for the same thing, [contentSameAs] whether it looks the same.
 */
abstract class ComparableRvItem<in T> : RvItem() {

    abstract fun sameAs(other: T): Boolean
    abstract fun contentSameAs(other: T): Boolean

    /**
     * [sameAs] for an item of unknown type; an item of another type is never the same.
     */
    @Suppress("UNCHECKED_CAST")
    open fun genericSameAs(other: Any): Boolean =
        runCatching { sameAs(other as T) }.getOrDefault(false)

    @Suppress("UNCHECKED_CAST")
    open fun genericContentSameAs(other: Any): Boolean =
        runCatching { contentSameAs(other as T) }.getOrDefault(false)

    companion object {
        /**
         * Diff callback for lists of comparable items.
         */
        val callback = object : DiffObservableList.Callback<ComparableRvItem<*>> {
            override fun areItemsTheSame(oldItem: ComparableRvItem<*>, newItem: ComparableRvItem<*>) =
                oldItem.genericSameAs(newItem)

            override fun areContentsTheSame(oldItem: ComparableRvItem<*>, newItem: ComparableRvItem<*>) =
                oldItem.genericContentSameAs(newItem)
        }
    }
}
