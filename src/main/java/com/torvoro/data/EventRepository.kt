package com.torvoro.data

import androidx.lifecycle.LiveData
import com.torvoro.model.internal.event.Event

/**
 * Stores events of every type and reads them back typed to their own class.
 */
interface EventRepository {

    suspend fun isActionProcessed(actionId: Int): Boolean

    suspend fun <E : Event> save(event: E): Result<Long>

    suspend fun getAllEvents(): List<Event>

    suspend fun getPendingEvents(): List<Event>

    fun observeAllEvents(): LiveData<List<Event>>

    fun getEventsLive(): LiveData<List<Event>>

    suspend fun <E : Event> delete(event: E): Result<Unit>

    suspend fun <E : Event> delete(events: Collection<E>): Result<Unit>

    suspend fun <E : Event> saveAndSync(event: E, syncable: Boolean): Result<Long>

    suspend fun <E : Event> setSyncable(events: Collection<E>): Result<List<Long>>

    suspend fun <E : Event> saveAndSync(event: E): Result<Long>
}
