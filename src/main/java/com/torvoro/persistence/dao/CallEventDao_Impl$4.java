package com.torvoro.persistence.dao;

import com.torvoro.model.internal.event.CallEvent;

import java.util.concurrent.Callable;

/**
 * Write callback for `CallEventDao_Impl.insert`. It returns the Long produced by the insert
 * adapter.
 */
public class CallEventDao_Impl$4 implements Callable<Long> {
  public final CallEventDao_Impl dao;

  public final CallEvent event;

  public CallEventDao_Impl$4(CallEventDao_Impl dao, final CallEvent event) {
    this.dao = dao;
    this.event = event;
  }

  @Override
  public Long call() {
    this.dao.database.beginTransaction();
    try {
      // setTransactionSuccessful() is reached only if the insert does not throw; endTransaction() always runs.
      long _result = this.dao.insertAdapter.insertAndReturnId(this.event);
      this.dao.database.setTransactionSuccessful();
      return Long.valueOf(_result);
    } finally {
      this.dao.database.endTransaction();
    }
  }
}
