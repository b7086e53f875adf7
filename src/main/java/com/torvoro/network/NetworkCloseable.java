package com.torvoro.network;

import kotlin.coroutines.Continuation;

/**
 * Suspending close whose outcome is reported through CloseResult.isSuccess.
 */
public interface NetworkCloseable {
    Object close(Continuation<? super CloseResult> cont);

    interface CloseResult {
        boolean isSuccess();
    }
}
