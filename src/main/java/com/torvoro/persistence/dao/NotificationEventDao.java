package com.torvoro.persistence.dao;

import androidx.lifecycle.LiveData;

import com.torvoro.model.internal.event.NotificationEvent;

import java.util.List;

/**
 * Database access object for NotificationEvent entity.
 */
public interface NotificationEventDao extends BaseEventDao<NotificationEvent> {
	/**
	 * Returns observable LiveData rather than a one-time list of matching events.
	 */
	LiveData<List<NotificationEvent>> findLiveByIdAndFilters(long id, String title, String body);
}
