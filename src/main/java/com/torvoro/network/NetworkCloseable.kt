package com.torvoro.network

/**
 * Suspending close whose outcome is reported through CloseResult.isSuccess.
 */
interface NetworkCloseable {
    suspend fun close(): CloseResult

    interface CloseResult {
        fun isSuccess(): Boolean
    }
}
