/*
 * Lets a list item report an integer span count through onUpdateSpanCount.
 */
package com.torvoro.android.model.entity.recycler

interface SpannableItem {
    fun onUpdateSpanCount(): Int
}
