/*
 * Exposes a live list of notification events that the DAO matches against a sample event.
 */
package com.torvoro.data

import androidx.lifecycle.LiveData
import com.torvoro.model.internal.event.NotificationEvent
import com.torvoro.persistence.dao.NotificationEventDao

/**
 * NotificationRepository implementation
 */
class NotificationRepositoryImpl(
    private val dao: NotificationEventDao,
) : NotificationRepository {

    /**
     * Only the sample's id, title and body reach the query, and its other fields are ignored.
     */
    override fun getNotificationEvents(event: NotificationEvent): LiveData<List<NotificationEvent>> =
        dao.findLiveByIdAndFilters(event.id, event.title, event.body)
}
