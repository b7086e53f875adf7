package com.torvoro.persistence.dao;

import com.torvoro.model.internal.ActionButton;

import java.util.concurrent.Callable;

import kotlin.Unit;

/**
 * Deletes one button by button_id through the deletion adapter and returns Unit. endTransaction()
 * runs even if the delete throws.
 */
public class ActionButtonDao_Impl$8 implements Callable {
   public final ActionButtonDao_Impl owner;
   public final ActionButton button;

   public ActionButtonDao_Impl$8(ActionButtonDao_Impl owner, ActionButton button) {
      this.owner = owner;
      this.button = button;
   }

   @Override
   public Object call() {
      this.owner.database.beginTransaction();

      try {
         this.owner.deletionOrUpdateAdapter.handle(this.button);
         this.owner.database.setTransactionSuccessful();
         return Unit.INSTANCE;
      } finally {
         this.owner.database.endTransaction();
      }
   }
}
