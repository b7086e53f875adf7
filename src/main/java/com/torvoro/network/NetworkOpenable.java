package com.torvoro.network;

import kotlin.coroutines.Continuation;

/**
 * Suspending open whose outcome is reported through OpenResult.isSuccess.
 */
public interface NetworkOpenable {
    Object open(Continuation<? super OpenResult> cont);

    interface OpenResult {
        boolean isSuccess();
    }
}
