package com.torvoro.persistence.dao;

import com.torvoro.model.internal.event.SimpleEvent;

import java.util.concurrent.Callable;

import kotlin.Unit;

public class SimpleEventDao_Impl$6 implements Callable {
  public final SimpleEventDao_Impl dao;
  public final SimpleEvent event;

  public SimpleEventDao_Impl$6(SimpleEventDao_Impl dao, SimpleEvent event) {
    this.dao = dao;
    this.event = event;
  }

  @Override
  public Object call() {
    // The delete commits only if handle returns normally. If it throws, endTransaction rolls the
    // transaction back.
    this.dao.__db.beginTransaction();
    try {
      this.dao.__deletionAdapterOfSimpleEvent.handle(this.event);
      this.dao.__db.setTransactionSuccessful();
      return Unit.INSTANCE;
    } finally {
      this.dao.__db.endTransaction();
    }
  }
}
