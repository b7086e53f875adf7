package com.torvoro.persistence.dao;

import com.torvoro.model.internal.event.WifiEvent;

/**
 * Wifi events use only the operations inherited from BaseEventDao, adding none.
 */
public interface WifiEventDao extends BaseEventDao<WifiEvent> {
}
