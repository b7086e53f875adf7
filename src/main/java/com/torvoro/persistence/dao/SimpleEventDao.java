package com.torvoro.persistence.dao;

import com.torvoro.model.internal.event.SimpleEvent;

/**
 * Database access object for SimpleEvent entity.
 */
public interface SimpleEventDao extends BaseEventDao<SimpleEvent> {}
