package com.rallemex.teanity.viewevent.base

import android.content.Context

/**
 * A [ViewEvent] that needs only a Context; both activities and fragments run it.
 */
interface ContextExecutor {
    fun invoke(context: Context)
}
