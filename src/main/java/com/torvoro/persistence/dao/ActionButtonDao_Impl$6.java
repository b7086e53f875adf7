package com.torvoro.persistence.dao;

import com.torvoro.model.internal.ActionButton;

import java.util.concurrent.Callable;

/**
 * Inserts one button and returns the long from insertAndReturnId. setTransactionSuccessful() is
 * skipped if the insert throws, while endTransaction() always runs.
 */
public class ActionButtonDao_Impl$6 implements Callable {
   public final ActionButtonDao_Impl owner;
   public final ActionButton button;

   public ActionButtonDao_Impl$6(ActionButtonDao_Impl owner, ActionButton button) {
      this.owner = owner;
      this.button = button;
   }

   @Override
   public Object call() {
      this.owner.database.beginTransaction();

      try {
         long id = this.owner.insertionAdapter.insertAndReturnId(this.button);
         this.owner.database.setTransactionSuccessful();
         return id;
      } finally {
         this.owner.database.endTransaction();
      }
   }
}
