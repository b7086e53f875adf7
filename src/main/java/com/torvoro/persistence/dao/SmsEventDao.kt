package com.torvoro.persistence.dao

import com.torvoro.model.internal.event.SmsEvent

/**
 * Adds pending-event queries. The implementation treats upload_date 0 as pending.
 */
interface SmsEventDao : BaseEventDao<SmsEvent> {
    suspend fun getPendingEvents(): List<SmsEvent>

    suspend fun countPending(): Int
}
