package com.torvoro.persistence.dao

import androidx.lifecycle.LiveData

import com.torvoro.model.internal.event.SimpleEvent

/**
 * Queries across event types that return `SimpleEvent` rows. The LiveData methods observe results;
 * the suspend methods fetch them once.
 */
interface CommonDao {
    fun observeAllEvents(): LiveData<List<SimpleEvent>>

    fun observeRecentEvents(): LiveData<List<SimpleEvent>>

    suspend fun getAllEvents(): List<SimpleEvent>

    suspend fun getRecentEvents(): List<SimpleEvent>

    /**
     * Takes an int id, while the per-type DAOs use long ids.
     */
    suspend fun existsById(id: Int): Boolean
}
