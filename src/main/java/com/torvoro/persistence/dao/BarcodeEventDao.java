/*
 * Binds the shared BaseEventDao contract to BarcodeEvent, adding no members.
 */
package com.torvoro.persistence.dao;

import com.torvoro.model.internal.event.BarcodeEvent;

public interface BarcodeEventDao extends BaseEventDao<BarcodeEvent> {
}
