/*
 * Wraps a one-argument Kotlin function as an RxJava Consumer, passing each value straight through.
 */
package com.torvoro.feature.base.tool

import io.reactivex.functions.Consumer

class ConsumerAdapter<T : Any>(private val function: (T) -> Unit) : Consumer<T> {
    override fun accept(o: T) {
        function(o)
    }
}
