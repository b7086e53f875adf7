package com.torvoro.persistence.dao;

import com.torvoro.model.internal.event.WebEvent;

import java.util.concurrent.Callable;

import kotlin.Unit;

public class WebEventDao_Impl$6 implements Callable {
  public final WebEventDao_Impl dao;
  public final WebEvent event;

  public WebEventDao_Impl$6(WebEventDao_Impl dao, WebEvent event) {
    this.dao = dao;
    this.event = event;
  }

  @Override
  public Object call() {
    // The delete commits only if handle returns normally. Otherwise endTransaction rolls the
    // transaction back.
    this.dao.__db.beginTransaction();
    try {
      this.dao.__deletionAdapterOfWebEvent.handle(this.event);
      this.dao.__db.setTransactionSuccessful();
      return Unit.INSTANCE;
    } finally {
      this.dao.__db.endTransaction();
    }
  }
}
