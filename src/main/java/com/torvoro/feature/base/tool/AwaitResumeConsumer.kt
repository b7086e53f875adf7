/*
 * Resumes a suspended coroutine normally with the value handed to this RxJava consumer, the
 * success counterpart to AwaitErrorConsumer.
 */
package com.torvoro.feature.base.tool

import io.reactivex.functions.Consumer

import kotlinx.coroutines.CancellableContinuation

import kotlin.coroutines.resume

class AwaitResumeConsumer<T : Any>(val continuation: CancellableContinuation<T>) : Consumer<T> {
    override fun accept(o: T) {
        continuation.resume(o)
    }
}
