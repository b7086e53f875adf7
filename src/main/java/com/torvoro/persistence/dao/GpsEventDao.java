package com.torvoro.persistence.dao;

import com.torvoro.model.internal.event.GpsEvent;

/**
 * Adds nothing beyond the shared event operations, typed to GpsEvent.
 */
public interface GpsEventDao extends BaseEventDao<GpsEvent> {
}
