/*
 * Observable list whose contents are replaced by one of several preset lists, chosen by an integer
 * state key. It stays empty until state is first assigned, because the initial value does not run
 * the setter.
 */
package com.torvoro.android.model.entity.recycler

import androidx.databinding.ObservableArrayList

class MultiStateList<T>(vararg lists: Pair<Int, List<T>>) : ObservableArrayList<T>() {

    companion object {
        const val STATE_DEFAULT = -1
    }

    private val states = mapOf(*lists)
    var state: Int = STATE_DEFAULT
        set(value) {
            // Clears, then refills through super; a key with no preset, such as STATE_DEFAULT
            // unless it is mapped, leaves the list empty.
            field = value
            super.clear()
            super.addAll(states[value] ?: emptyList())
        }

    constructor(item: T): this(0 to listOf(item))

}
