package com.torvoro.persistence.dao;

import com.torvoro.model.internal.event.BluetoothEvent;

import java.util.concurrent.Callable;

/**
 * Write callback for `BluetoothEventDao_Impl.insert`. It returns the Long produced by the insert
 * adapter.
 */
public class BluetoothEventDao_Impl$4 implements Callable<Long> {
  public final BluetoothEventDao_Impl dao;

  public final BluetoothEvent event;

  public BluetoothEventDao_Impl$4(BluetoothEventDao_Impl dao, final BluetoothEvent event) {
    this.dao = dao;
    this.event = event;
  }

  @Override
  public Long call() {
    this.dao.database.beginTransaction();
    try {
      // setTransactionSuccessful() is reached only if the insert does not throw; endTransaction() in the finally block runs in every
      // case.
      long _result = this.dao.insertAdapter.insertAndReturnId(this.event);
      this.dao.database.setTransactionSuccessful();
      return Long.valueOf(_result);
    } finally {
      this.dao.database.endTransaction();
    }
  }
}
