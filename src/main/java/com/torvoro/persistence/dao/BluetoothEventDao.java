/*
 * Binds the shared BaseEventDao contract to BluetoothEvent, adding no members.
 */
package com.torvoro.persistence.dao;

import com.torvoro.model.internal.event.BluetoothEvent;

public interface BluetoothEventDao extends BaseEventDao<BluetoothEvent> {
}
