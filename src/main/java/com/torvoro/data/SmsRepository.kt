package com.torvoro.data

/**
 * The queue of SMS events not yet sent to the server.
 */
interface SmsRepository {

    suspend fun deletePending()

    suspend fun getSmsCount(): Int
}
