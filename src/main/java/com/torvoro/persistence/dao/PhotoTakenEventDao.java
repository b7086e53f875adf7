package com.torvoro.persistence.dao;

import com.torvoro.model.internal.event.PhotoTakenEvent;

import kotlin.coroutines.Continuation;

/**
 * Database access object for PhotoTakenEvent entity.
 */
public interface PhotoTakenEventDao extends BaseEventDao<PhotoTakenEvent> {
    /**
     * A suspending check that resumes the continuation with the Boolean answer.
     */
    Object existsByFilename(String filename, Continuation<? super Boolean> continuation);
}
