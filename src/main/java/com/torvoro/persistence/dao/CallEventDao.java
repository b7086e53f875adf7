package com.torvoro.persistence.dao;

import com.torvoro.model.internal.event.CallEvent;

/**
 * Call events use only the operations inherited from `BaseEventDao`.
 */
public interface CallEventDao extends BaseEventDao<CallEvent> {
}
