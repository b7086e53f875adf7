package com.torvoro.persistence.dao;

import com.torvoro.model.internal.event.GpsEvent;

import java.util.concurrent.Callable;

import kotlin.Unit;

/**
 * Deletes one GpsEvent by id inside a transaction and returns Unit.
 */
public class GpsEventDao_Impl$6 implements Callable<Unit> {
   public final GpsEventDao_Impl dao;
   public final GpsEvent event;

   public GpsEventDao_Impl$6(GpsEventDao_Impl dao, GpsEvent event) {
      this.dao = dao;
      this.event = event;
   }

   @Override
   public Unit call() {
      this.dao.__db.beginTransaction();

      Unit result;
      try {
         // An id that matches no row deletes nothing and raises no error. The affected count is
         // discarded.
         this.dao.__deletionAdapterOfGpsEvent.handle(this.event);
         this.dao.__db.setTransactionSuccessful();
         result = Unit.INSTANCE;
      } finally {
         this.dao.__db.endTransaction();
      }

      return result;
   }
}
