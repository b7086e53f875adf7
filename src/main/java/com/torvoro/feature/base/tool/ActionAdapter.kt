/*
 * Wraps a Kotlin no-argument function as an RxJava Action, calling it on each run.
 */
package com.torvoro.feature.base.tool

import io.reactivex.functions.Action

class ActionAdapter(private val function: () -> Unit) : Action {
    override fun run() {
        function()
    }

}
