package com.torvoro.persistence.dao;

import com.torvoro.model.internal.event.SimpleEvent;

import java.util.concurrent.Callable;

public class SimpleEventDao_Impl$4 implements Callable {
  public final SimpleEventDao_Impl dao;
  public final SimpleEvent event;

  public SimpleEventDao_Impl$4(SimpleEventDao_Impl dao, SimpleEvent event) {
    this.dao = dao;
    this.event = event;
  }

  @Override
  public Object call() {
    // Opens its own transaction. If insertAndReturnId throws, setTransactionSuccessful is skipped
    // and endTransaction rolls the insert back.
    this.dao.__db.beginTransaction();
    try {
      long _result = this.dao.__insertionAdapterOfSimpleEvent.insertAndReturnId(this.event);
      this.dao.__db.setTransactionSuccessful();
      return _result;
    } finally {
      this.dao.__db.endTransaction();
    }
  }
}
