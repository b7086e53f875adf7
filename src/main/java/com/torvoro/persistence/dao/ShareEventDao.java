package com.torvoro.persistence.dao;

import androidx.lifecycle.LiveData;

import com.torvoro.model.internal.event.ShareEvent;

import java.util.List;

/**
 * Database access object for ShareEvent entity.
 */
public interface ShareEventDao extends BaseEventDao<ShareEvent> {
	/**
	 * Returns observable LiveData of matching share events rather than a one-time list.
	 */
	LiveData<List<ShareEvent>> findLiveByIdAndName(long id, String identity);
}
