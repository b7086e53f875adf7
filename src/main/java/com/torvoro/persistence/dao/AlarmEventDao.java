/*
 * Binds the shared BaseEventDao contract to AlarmEvent, adding no members.
 */
package com.torvoro.persistence.dao;

import com.torvoro.model.internal.event.AlarmEvent;

public interface AlarmEventDao extends BaseEventDao<AlarmEvent> {
}
