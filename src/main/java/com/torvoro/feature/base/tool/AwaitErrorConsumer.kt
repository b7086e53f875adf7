/*
 * Resumes a suspended coroutine with an exception when an RxJava error reaches this consumer; each
 * received value is cast to Throwable before resuming.
 */
package com.torvoro.feature.base.tool

import io.reactivex.functions.Consumer

import kotlin.coroutines.resumeWithException

import kotlinx.coroutines.CancellableContinuation

class AwaitErrorConsumer<T : Any>(val continuation: CancellableContinuation<T>) : Consumer<Any> {
    override fun accept(o: Any?) {
        val e = o as Throwable
        continuation.resumeWithException(e)
    }

}
