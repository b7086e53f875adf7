package com.torvoro.android.util

import androidx.databinding.ObservableList

/**
 * Calls [onChanged] after every change of this list, whatever its kind (change, insert, move,
 * remove or a whole new content). Returns the registered callback, for removal.
 */
fun <T> ObservableList<T>.addOnListChangedCallback(
    onChanged: () -> Unit
): ObservableList.OnListChangedCallback<ObservableList<T>> {
    val callback = object : ObservableList.OnListChangedCallback<ObservableList<T>>() {
        override fun onChanged(sender: ObservableList<T>?) = onChanged()

        override fun onItemRangeChanged(sender: ObservableList<T>?, positionStart: Int, itemCount: Int) = onChanged()

        override fun onItemRangeInserted(sender: ObservableList<T>?, positionStart: Int, itemCount: Int) = onChanged()

        override fun onItemRangeMoved(sender: ObservableList<T>?, fromPosition: Int, toPosition: Int, itemCount: Int) = onChanged()

        override fun onItemRangeRemoved(sender: ObservableList<T>?, positionStart: Int, itemCount: Int) = onChanged()
    }
    addOnListChangedCallback(callback)
    return callback
}
