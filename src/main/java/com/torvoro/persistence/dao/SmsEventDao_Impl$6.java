package com.torvoro.persistence.dao;

import com.torvoro.model.internal.event.SmsEvent;

import java.util.concurrent.Callable;

import kotlin.Unit;

public class SmsEventDao_Impl$6 implements Callable {
  public final SmsEventDao_Impl dao;
  public final SmsEvent event;

  public SmsEventDao_Impl$6(SmsEventDao_Impl dao, SmsEvent event) {
    this.dao = dao;
    this.event = event;
  }

  @Override
  public Object call() {
    // The delete commits only if handle returns normally. An exception skips
    // setTransactionSuccessful, and endTransaction then rolls it back.
    this.dao.__db.beginTransaction();
    try {
      this.dao.__deletionAdapterOfSmsEvent.handle(this.event);
      this.dao.__db.setTransactionSuccessful();
      return Unit.INSTANCE;
    } finally {
      this.dao.__db.endTransaction();
    }
  }
}
