package com.torvoro.data

/**
 * Photos already recorded as events.
 */
interface PhotoRepository {

    suspend fun existsPhoto(filename: String): Boolean
}
