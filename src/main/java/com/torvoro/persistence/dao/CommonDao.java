package com.torvoro.persistence.dao;

import androidx.lifecycle.LiveData;

import com.torvoro.model.internal.event.SimpleEvent;

import java.util.List;

import kotlin.coroutines.Continuation;

/**
 * Queries across event types that return `SimpleEvent` rows. The LiveData methods observe results;
 * the Continuation methods fetch them once.
 */
public interface CommonDao {
    LiveData<List<SimpleEvent>> observeAllEvents();

    LiveData<List<SimpleEvent>> observeRecentEvents();

    Object getAllEvents(Continuation<? super List<SimpleEvent>> continuation);

    Object getRecentEvents(Continuation<? super List<SimpleEvent>> continuation);

    /**
     * Takes an int id, while the per-type DAOs use long ids.
     */
    Object existsById(int id, Continuation<? super Boolean> continuation);
}
