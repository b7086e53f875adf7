package com.torvoro.persistence.dao;

import com.torvoro.model.internal.event.StatsEvent;

/**
 * Stats events use only the operations inherited from BaseEventDao, adding none.
 */
public interface StatsEventDao extends BaseEventDao<StatsEvent> {
}
