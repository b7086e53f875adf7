package com.torvoro.data

import androidx.lifecycle.LiveData
import com.torvoro.model.internal.event.NotificationEvent

/**
 * Notification events similar to a given one.
 */
interface NotificationRepository {

    fun getNotificationEvents(event: NotificationEvent): LiveData<List<NotificationEvent>>
}
