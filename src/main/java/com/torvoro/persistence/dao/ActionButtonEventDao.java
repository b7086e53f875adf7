/*
 * DAO for ActionButtonEvent that inherits all its operations from BaseEventDao and adds none.
 */
package com.torvoro.persistence.dao;

import com.torvoro.model.internal.event.ActionButtonEvent;

public interface ActionButtonEventDao extends BaseEventDao<ActionButtonEvent> {
}
