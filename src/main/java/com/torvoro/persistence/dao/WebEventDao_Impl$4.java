package com.torvoro.persistence.dao;

import com.torvoro.model.internal.event.WebEvent;

import java.util.concurrent.Callable;

public class WebEventDao_Impl$4 implements Callable {
  public final WebEventDao_Impl dao;
  public final WebEvent event;

  public WebEventDao_Impl$4(WebEventDao_Impl dao, WebEvent event) {
    this.dao = dao;
    this.event = event;
  }

  @Override
  public Object call() {
    // Opens its own transaction. If insertAndReturnId throws, setTransactionSuccessful is skipped
    // and the insert is rolled back.
    this.dao.__db.beginTransaction();
    try {
      long _result = this.dao.__insertionAdapterOfWebEvent.insertAndReturnId(this.event);
      this.dao.__db.setTransactionSuccessful();
      return _result;
    } finally {
      this.dao.__db.endTransaction();
    }
  }
}
