package com.torvoro.data.tool

import com.torvoro.data.EventRepository
import com.torvoro.model.internal.event.Event

/**
 * Stores the event by delegating to the repository's save.
 */
internal suspend fun saveAndSync(repository: EventRepository, event: Event) {
    repository.save(event)
}
