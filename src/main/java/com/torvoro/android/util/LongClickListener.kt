package com.torvoro.android.util

import android.view.View

/**
 * The callback's return value is ignored.
 */
class LongClickListener(private val callback: () -> Any?) : View.OnLongClickListener {
    override fun onLongClick(view: View?): Boolean {
        callback.invoke()

        // Returning true consumes the long press, so no further long-click handling runs.
        return true
    }
}

/**
 * Long-press handling from a plain callback: the press is always consumed (see LongClickListener).
 */
fun View.setOnLongClickListener(callback: () -> Any?) {
    setOnLongClickListener(LongClickListener(callback))
}
