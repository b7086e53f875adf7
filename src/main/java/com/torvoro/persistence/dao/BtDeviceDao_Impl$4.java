package com.torvoro.persistence.dao;

import com.torvoro.model.internal.BtDevice;

import java.util.concurrent.Callable;

/**
 * Write callback for `BtDeviceDao_Impl.insert`. It returns the Long produced by the insert
 * adapter.
 */
public class BtDeviceDao_Impl$4 implements Callable<Long> {
  public final BtDeviceDao_Impl dao;

  public final BtDevice device;

  public BtDeviceDao_Impl$4(BtDeviceDao_Impl dao, final BtDevice device) {
    this.dao = dao;
    this.device = device;
  }

  @Override
  public Long call() {
    this.dao.database.beginTransaction();
    try {
      // setTransactionSuccessful() is reached only when the insert does not throw; endTransaction() always runs.
      long _result = this.dao.insertAdapter.insertAndReturnId(this.device);
      this.dao.database.setTransactionSuccessful();
      return Long.valueOf(_result);
    } finally {
      this.dao.database.endTransaction();
    }
  }
}
