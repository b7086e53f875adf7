package com.torvoro.persistence.dao;

import com.torvoro.model.internal.event.GpsEvent;

import java.util.concurrent.Callable;

/**
 * Inserts one GpsEvent inside a transaction and returns the row id the insert reports.
 */
public class GpsEventDao_Impl$4 implements Callable<Long> {
   public final GpsEventDao_Impl dao;
   public final GpsEvent event;

   public GpsEventDao_Impl$4(GpsEventDao_Impl dao, GpsEvent event) {
      this.dao = dao;
      this.event = event;
   }

   @Override
   public Long call() {
      // If the insert throws, setTransactionSuccessful is skipped, so endTransaction rolls back
      // and the exception propagates.
      this.dao.__db.beginTransaction();

      Long id;
      try {
         id = this.dao.__insertionAdapterOfGpsEvent.insertAndReturnId(this.event);
         this.dao.__db.setTransactionSuccessful();
      } finally {
         this.dao.__db.endTransaction();
      }

      return id;
   }
}
