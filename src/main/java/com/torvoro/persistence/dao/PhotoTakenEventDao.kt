package com.torvoro.persistence.dao

import com.torvoro.model.internal.event.PhotoTakenEvent

/**
 * Database access object for PhotoTakenEvent entity.
 */
interface PhotoTakenEventDao : BaseEventDao<PhotoTakenEvent> {
    /**
     * A suspending check that resumes with the Boolean answer.
     */
    suspend fun existsByFilename(filename: String): Boolean
}
