package com.torvoro.persistence.dao;

import com.torvoro.model.internal.event.BluetoothEvent;

import java.util.concurrent.Callable;

import kotlin.Unit;

/**
 * Delete callback for `BluetoothEventDao_Impl.delete`. It returns Unit because the caller gets no
 * result.
 */
public class BluetoothEventDao_Impl$6 implements Callable<Unit> {
  public final BluetoothEventDao_Impl dao;

  public final BluetoothEvent event;

  public BluetoothEventDao_Impl$6(BluetoothEventDao_Impl dao, final BluetoothEvent event) {
    this.dao = dao;
    this.event = event;
  }

  @Override
  public Unit call() {
    this.dao.database.beginTransaction();
    try {
      // setTransactionSuccessful() is reached only if the delete does not throw; endTransaction() runs on every path.
      this.dao.deleteAdapter.handle(this.event);
      this.dao.database.setTransactionSuccessful();
      return Unit.INSTANCE;
    } finally {
      this.dao.database.endTransaction();
    }
  }
}
