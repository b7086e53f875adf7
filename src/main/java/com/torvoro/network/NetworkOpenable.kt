package com.torvoro.network

/**
 * Suspending open whose outcome is reported through OpenResult.isSuccess.
 */
interface NetworkOpenable {
    suspend fun open(): OpenResult

    interface OpenResult {
        fun isSuccess(): Boolean
    }
}
