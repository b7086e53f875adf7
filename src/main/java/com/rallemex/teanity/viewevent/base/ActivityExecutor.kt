package com.rallemex.teanity.viewevent.base

import androidx.appcompat.app.AppCompatActivity

/**
 * A [ViewEvent] that needs the hosting activity.
 */
interface ActivityExecutor {
    fun invoke(activity: AppCompatActivity)
}
