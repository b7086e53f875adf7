package com.torvoro.persistence.dao;

import com.torvoro.model.internal.event.SmsEvent;

import java.util.concurrent.Callable;

public class SmsEventDao_Impl$4 implements Callable {
  public final SmsEventDao_Impl dao;
  public final SmsEvent event;

  public SmsEventDao_Impl$4(SmsEventDao_Impl dao, SmsEvent event) {
    this.dao = dao;
    this.event = event;
  }

  @Override
  public Object call() {
    // Opens its own transaction. Without setTransactionSuccessful before endTransaction, the
    // insert is rolled back, for example when the adapter throws.
    this.dao.__db.beginTransaction();
    try {
      long _result = this.dao.__insertionAdapterOfSmsEvent.insertAndReturnId(this.event);
      this.dao.__db.setTransactionSuccessful();
      return _result;
    } finally {
      this.dao.__db.endTransaction();
    }
  }
}
