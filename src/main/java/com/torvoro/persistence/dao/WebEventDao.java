package com.torvoro.persistence.dao;

import com.torvoro.model.internal.event.WebEvent;

/**
 * Web events use only the operations inherited from BaseEventDao, adding none.
 */
public interface WebEventDao extends BaseEventDao<WebEvent> {
}
