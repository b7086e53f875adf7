package com.torvoro.persistence.dao;

import com.torvoro.model.internal.event.RingmodeEvent;

/**
 * Database access object for RingmodeEvent entity.
 */
public interface RingmodeEventDao extends BaseEventDao<RingmodeEvent> {}
