package com.torvoro.persistence.dao;

import com.torvoro.model.internal.event.SmsEvent;

import java.util.List;

import kotlin.coroutines.Continuation;

/**
 * Adds pending-event queries. The implementation treats upload_date 0 as pending.
 */
public interface SmsEventDao extends BaseEventDao<SmsEvent> {
    Object getPendingEvents(Continuation<? super List<SmsEvent>> continuation);

    Object countPending(Continuation<? super Integer> continuation);
}
