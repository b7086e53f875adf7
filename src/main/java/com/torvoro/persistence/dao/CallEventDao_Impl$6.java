package com.torvoro.persistence.dao;

import com.torvoro.model.internal.event.CallEvent;

import java.util.concurrent.Callable;

import kotlin.Unit;

/**
 * Delete callback for `CallEventDao_Impl.delete`. It returns Unit.
 */
public class CallEventDao_Impl$6 implements Callable<Unit> {
  public final CallEventDao_Impl dao;

  public final CallEvent event;

  public CallEventDao_Impl$6(CallEventDao_Impl dao, final CallEvent event) {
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
