/*
 * Lets Java code receive the outcome of a suspend function by implementing onResult. It runs with
 * an empty coroutine context, and a failure is only logged and never reaches onResult.
 */
package com.torvoro.model

import timber.log.Timber
import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext

abstract class JavaContinuation<T> : Continuation<T> {

    final override val context: CoroutineContext
        get() = EmptyCoroutineContext

    final override fun resumeWith(result: Result<T>) {
        if (result.isSuccess) {
            onResult(result.getOrThrow())
        }
        if (result.isFailure) {
            Timber.e(result.exceptionOrNull())
        }
    }

    abstract fun onResult(result: T)
}
