/*
 * Room data-access implementation for the action_button table. Each suspending method wraps its
 * SQL in a Callable and passes it to CoroutinesRoom.execute, with true for writes and false for
 * reads. observeAll and observeGroups instead return LiveData, which the invalidation tracker
 * re-queries whenever action_button changes. Writes go through adapters and shared statements that
 * the constructor builds once and later calls reuse. Each shared statement is acquired, bound, run
 * between a begin/end transaction pair and then released. Read queries are acquired and bound per
 * call and released when their cursor closes, except the LiveData queries, which are released in
 * finalize.
 */
package com.torvoro.persistence.dao;

import androidx.room.util.CursorUtil;
import android.database.Cursor;

import androidx.lifecycle.LiveData;
import androidx.room.CoroutinesRoom;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.torvoro.model.internal.ActionButton;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.atomic.AtomicBoolean;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

public final class ActionButtonDao_Impl implements ActionButtonDao {
   public final RoomDatabase database;
   /**
    * Despite its type, this adapter only deletes: it matches on button_id and ignores every other
    * field of the button.
    */
   public final EntityDeletionOrUpdateAdapter<ActionButton> deletionOrUpdateAdapter;
   /**
    * Upsert adapter: INSERT OR REPLACE replaces a row that clashes on a unique key instead of
    * raising a constraint error.
    */
   public final EntityInsertionAdapter<ActionButton> insertionAdapter;
   /**
    * Sets the bound group on every row whose group is NULL, so ungrouped buttons join that group.
    */
   public final SharedSQLiteStatement clearGroupStatement;
   /**
    * Moves every button from the group bound second to the group bound first.
    */
   public final SharedSQLiteStatement renameGroupStatement;

   /**
    * Every adapter and shared statement is built once here, so later calls reuse them instead of
    * rebuilding their SQL.
    */
   public ActionButtonDao_Impl(RoomDatabase database) {
      this.database = database;
      this.insertionAdapter = new EntityInsertionAdapter<ActionButton>(database) {
         @Override
         public String createQuery() {
            return "INSERT OR REPLACE INTO `action_button` (`button_id`,`text`,`icon`,`color`,`order_index`,`group`) VALUES (?,?,?,?,?,?)";
         }

         // Parameter positions 1 to 6 follow the column list in createQuery. The string columns
         // bind NULL when their getter returns null, and the numeric ones are always bound.
         @Override
         public void bind(SupportSQLiteStatement statement, ActionButton button) {
            if (button.getButtonId() == null) {
               statement.bindNull(1);
            } else {
               String buttonId = button.getButtonId();
               statement.bindString(1, buttonId);
            }

            if (button.getText() == null) {
               statement.bindNull(2);
            } else {
               String text = button.getText();
               statement.bindString(2, text);
            }

            // Icon and color are widened from int to long because SupportSQLiteStatement has only
            // bindLong for integers.
            long value = (long)button.getIconIndex();
            statement.bindLong(3, value);
            value = (long)button.getColor();
            statement.bindLong(4, value);
            value = button.getOrderIndex();
            statement.bindLong(5, value);
            if (button.getGroup() == null) {
               statement.bindNull(6);
            } else {
               String group = button.getGroup();
               statement.bindString(6, group);
            }

         }
      };
      this.deletionOrUpdateAdapter = new EntityDeletionOrUpdateAdapter<ActionButton>(database) {
         @Override
         public String createQuery() {
            return "DELETE FROM `action_button` WHERE `button_id` = ?";
         }

         @Override
         public void bind(SupportSQLiteStatement statement, ActionButton button) {
            // A null id binds NULL, and `button_id` = NULL is never true in SQL, so nothing is
            // deleted.
            if (button.getButtonId() == null) {
               statement.bindNull(1);
            } else {
               String buttonId = button.getButtonId();
               statement.bindString(1, buttonId);
            }

         }
      };
      new AtomicBoolean(false);
      this.renameGroupStatement = new SharedSQLiteStatement(database) {
         @Override
         public String createQuery() {
            return "UPDATE action_button SET `group`=? WHERE `group`=?";
         }
      };
      this.clearGroupStatement = new SharedSQLiteStatement(database) {
         @Override
         public String createQuery() {
            return "UPDATE action_button SET `group`=? WHERE `group` IS NULL";
         }
      };
   }

   @Override
   public Object renameGroup(final String oldGroup, final String newGroup, Continuation<? super Unit> continuation) {
      // Passing true marks this as a write for Room's transaction executor; the Callable still
      // opens its own transaction around the statement.
      return CoroutinesRoom.execute(this.database, true, new Callable<Unit>() {
         @Override
         public Unit call() {
            SupportSQLiteStatement statement = ActionButtonDao_Impl.this.renameGroupStatement.acquire();
            // Slot 1 is the value in SET and slot 2 the value in WHERE, so swapping them would
            // move buttons the opposite way. A null oldGroup matches no rows, because `=` against
            // NULL is never true.
            if (newGroup == null) {
               statement.bindNull(1);
            } else {
               statement.bindString(1, newGroup);
            }

            if (oldGroup == null) {
               statement.bindNull(2);
            } else {
               statement.bindString(2, oldGroup);
            }

            // endTransaction() runs on both the success and the failure path, and the error is rethrown
            // afterwards.
            ActionButtonDao_Impl.this.database.beginTransaction();
            Unit result;
            try {
               statement.executeUpdateDelete();
               ActionButtonDao_Impl.this.database.setTransactionSuccessful();
               result = Unit.INSTANCE;
            } catch (Throwable e) {
               ActionButtonDao_Impl.this.database.endTransaction();
               // Releasing on the failure path too returns the shared statement, so later calls
               // can acquire it again.
               ActionButtonDao_Impl.this.renameGroupStatement.release(statement);
               throw e;
            }

            ActionButtonDao_Impl.this.database.endTransaction();
            SharedSQLiteStatement sharedStatement = ActionButtonDao_Impl.this.renameGroupStatement;
            sharedStatement.release(statement);

            return result;
         }
      }, continuation);
   }

   @Override
   public Object exists(String buttonId, Continuation<? super Boolean> continuation) {
      // A fresh single-use query with one argument slot; it is bound here, before the Callable
      // runs on Room's executor.
      final RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT EXISTS(SELECT * FROM action_button WHERE action_button.button_id=?)", 1);
      if (buttonId == null) {
         query.bindNull(1);
      } else {
         query.bindString(1, buttonId);
      }

      // false marks a read, so no write transaction is needed.
      return CoroutinesRoom.execute(this.database, false, new Callable<Boolean>() {
         @Override
         public Boolean call() {
            Boolean result = null;
            // false asks DBUtil not to copy the cursor into memory first, so the live cursor must
            // be closed in finally.
            Cursor cursor = DBUtil.query(ActionButtonDao_Impl.this.database, query, false, null);
            try {
               // EXISTS yields 1 or 0, which maps to true or false. result stays null only if the
               // cursor has no row or the column is NULL.
               if (cursor.moveToFirst()) {
                  Integer value;
                  if (cursor.isNull(0)) {
                     value = null;
                  } else {
                     value = cursor.getInt(0);
                  }

                  if (value != null) {
                     result = value.intValue() != 0;
                  }
               }
            } finally {
               // Closing the cursor and releasing the query in finally frees both even when
               // reading throws.
               cursor.close();
               query.release();
            }

            return result;
         }
      }, continuation);
   }

   @Override
   public Object getButtonIdsByGroup(String group, Continuation<? super List<String>> continuation) {
      // Only rows whose group equals the argument match; NULL groups never satisfy `=`, and
      // getButtonIdsWithoutGroup is the query that finds them.
      final RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT button_id FROM action_button WHERE `group`=?", 1);
      query.bindString(1, group);
      return CoroutinesRoom.execute(this.database, false, new Callable<List<String>>() {
         @Override
         public List<String> call() {
            Cursor cursor = DBUtil.query(ActionButtonDao_Impl.this.database, query, false, null);
            ArrayList<String> list;
            try {
               // Presizing to the row count avoids regrowth, and an empty result gives an empty
               // list rather than null.
               list = new ArrayList<>(cursor.getCount());
               while (cursor.moveToNext()) {
                  list.add(cursor.getString(0));
               }
            } finally {
               cursor.close();
               query.release();
            }

            return list;
         }
      }, continuation);
   }

   @Override
   public LiveData<List<ActionButton>> observeAll() {
      // Rows come back in ascending order_index, so the emitted list keeps that order; equal
      // indexes have no defined order.
      final RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM action_button ORDER BY order_index ASC", 0);
      // The tracker watches action_button and runs call() again after each change to it, emitting
      // a fresh list each time.
      return this.database.getInvalidationTracker().createLiveData(new String[]{"action_button"}, false, new Callable<List<ActionButton>>() {
         @Override
         public List<ActionButton> call() {
            Cursor cursor = DBUtil.query(ActionButtonDao_Impl.this.database, query, false, null);
            ArrayList<ActionButton> list;
            try {
               // Columns are looked up by name on each run, so SELECT * still maps correctly if
               // the column order differs; a missing column throws.
               int buttonIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "button_id");
               int textIndex = CursorUtil.getColumnIndexOrThrow(cursor, "text");
               int iconIndex = CursorUtil.getColumnIndexOrThrow(cursor, "icon");
               int colorIndex = CursorUtil.getColumnIndexOrThrow(cursor, "color");
               int orderIndex = CursorUtil.getColumnIndexOrThrow(cursor, "order_index");
               int groupIndex = CursorUtil.getColumnIndexOrThrow(cursor, "group");
               list = new ArrayList<>(cursor.getCount());
               while (cursor.moveToNext()) {
                  String buttonId = cursor.getString(buttonIdIndex);
                  String text = cursor.getString(textIndex);
                  int icon = cursor.getInt(iconIndex);
                  int color = cursor.getInt(colorIndex);
                  int order = cursor.getInt(orderIndex);
                  String group = cursor.getString(groupIndex);
                  // The values are passed in the same sequence the insertion adapter binds them:
                  // id, text, icon, color, order, group.
                  list.add(new ActionButton(buttonId, text, icon, color, order, group));
               }
            } finally {
               cursor.close();
            }

            return list;
         }

         @Override
         public void finalize() {
            // The query is reused for every rerun of call(), which is why call() never releases it
            // and the release happens only here.
            query.release();
         }
      });
   }

   @Override
   public LiveData<List<String>> observeGroups() {
      // DISTINCT folds duplicate groups together and counts all NULL groups as one value, so
      // ungrouped buttons add at most one entry.
      final RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT DISTINCT `group` FROM action_button", 0);
      return this.database.getInvalidationTracker().createLiveData(new String[]{"action_button"}, false, new Callable<List<String>>() {
         @Override
         public List<String> call() {
            Cursor cursor = DBUtil.query(ActionButtonDao_Impl.this.database, query, false, null);
            ArrayList<String> list;
            try {
               list = new ArrayList<>(cursor.getCount());
               while (cursor.moveToNext()) {
                  list.add(cursor.getString(0));
               }
            } finally {
               cursor.close();
            }

            return list;
         }

         @Override
         public void finalize() {
            query.release();
         }
      });
   }

   @Override
   public Object insertAll(final List<ActionButton> buttons, Continuation<? super List<Long>> continuation) {
      return CoroutinesRoom.execute(this.database, true, new Callable<List<Long>>() {
         @Override
         public List<Long> call() {
            ActionButtonDao_Impl.this.database.beginTransaction();
            ArrayList<Long> list;
            try {
               EntityInsertionAdapter<ActionButton> adapter = ActionButtonDao_Impl.this.insertionAdapter;
               Collection<? extends ActionButton> collection = buttons;
               // The adapter binds and inserts each button in turn, and releases its statement
               // even if binding or an insert throws.
               list = new ArrayList<>(adapter.insertAndReturnIdsList(collection));

               // setTransactionSuccessful() is reached only when every insert succeeded;
               // endTransaction() runs either way.
               ActionButtonDao_Impl.this.database.setTransactionSuccessful();
            } finally {
               ActionButtonDao_Impl.this.database.endTransaction();
            }

            // The ids follow the input order, one per button; an empty input inserts nothing and
            // returns an empty list.
            return list;
         }
      }, continuation);
   }

   @Override
   public Object getGroups(Continuation<? super List<String>> continuation) {
      // Same query as observeGroups, but it runs once, so the query is released in finally.
      final RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT DISTINCT `group` FROM action_button", 0);
      return CoroutinesRoom.execute(this.database, false, new Callable<List<String>>() {
         @Override
         public List<String> call() {
            Cursor cursor = DBUtil.query(ActionButtonDao_Impl.this.database, query, false, null);
            ArrayList<String> list;
            try {
               list = new ArrayList<>(cursor.getCount());
               while (cursor.moveToNext()) {
                  list.add(cursor.getString(0));
               }
            } finally {
               cursor.close();
               query.release();
            }

            return list;
         }
      }, continuation);
   }

   @Override
   public Object insert(ActionButton entity, Continuation continuation) {
      ActionButton button = (ActionButton)entity;
      // InsertTask runs the insert inside its own transaction and resolves to the id returned by
      // insertAndReturnId.
      return CoroutinesRoom.execute(this.database, true, new InsertTask(this, button), continuation);
   }

   @Override
   public Object getButtonIdsWithoutGroup(Continuation<? super List<String>> continuation) {
      // IS NULL is needed here because `group`=NULL would match nothing.
      final RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT button_id FROM action_button WHERE `group` IS NULL", 0);
      return CoroutinesRoom.execute(this.database, false, new Callable<List<String>>() {
         @Override
         public List<String> call() {
            Cursor cursor = DBUtil.query(ActionButtonDao_Impl.this.database, query, false, null);
            ArrayList<String> list;
            try {
               list = new ArrayList<>(cursor.getCount());
               while (cursor.moveToNext()) {
                  list.add(cursor.getString(0));
               }
            } finally {
               cursor.close();
               query.release();
            }

            return list;
         }
      }, continuation);
   }

   @Override
   public Object clearGroup(final String group, Continuation<? super Unit> continuation) {
      return CoroutinesRoom.execute(this.database, true, new Callable<Unit>() {
         @Override
         public Unit call() {
            SupportSQLiteStatement statement = ActionButtonDao_Impl.this.clearGroupStatement.acquire();
            // The one parameter is the group written into the ungrouped rows; a null group writes
            // NULL where NULL already is, which changes no data.
            if (group == null) {
               statement.bindNull(1);
            } else {
               statement.bindString(1, group);
            }

            // As in renameGroup, endTransaction() runs on both paths and the error is rethrown.
            ActionButtonDao_Impl.this.database.beginTransaction();
            Unit result;
            try {
               statement.executeUpdateDelete();
               ActionButtonDao_Impl.this.database.setTransactionSuccessful();
               result = Unit.INSTANCE;
            } catch (Throwable e) {
               ActionButtonDao_Impl.this.database.endTransaction();
               ActionButtonDao_Impl.this.clearGroupStatement.release(statement);
               throw e;
            }

            ActionButtonDao_Impl.this.database.endTransaction();
            SharedSQLiteStatement sharedStatement = ActionButtonDao_Impl.this.clearGroupStatement;
            sharedStatement.release(statement);

            return result;
         }
      }, continuation);
   }

   @Override
   public Object delete(ActionButton entity, Continuation continuation) {
      ActionButton button = (ActionButton)entity;
      // DeleteTask removes the row whose button_id matches; the entity's other fields are not
      // compared.
      return CoroutinesRoom.execute(this.database, true, new DeleteTask(this, button), continuation);
   }

   /**
    * Inserts one button and returns the long from insertAndReturnId. setTransactionSuccessful() is
    * skipped if the insert throws, while endTransaction() always runs.
    */
   public static class InsertTask implements Callable {
      /**
       * The owning DAO supplies the database and the insertion adapter shared with the other write
       * paths.
       */
      public final ActionButtonDao_Impl owner;
      public final ActionButton button;

      public InsertTask(ActionButtonDao_Impl owner, ActionButton button) {
         this.owner = owner;
         this.button = button;
      }

      @Override
      public Object call() {
         this.owner.database.beginTransaction();

         try {
            // With INSERT OR REPLACE this is the rowid of the row just written, even when it
            // replaced an older row.
            long id = this.owner.insertionAdapter.insertAndReturnId(this.button);
            this.owner.database.setTransactionSuccessful();
            return id;
         } finally {
            this.owner.database.endTransaction();
         }
      }
   }

   /**
    * Deletes one button by button_id through the deletion adapter and returns Unit. endTransaction()
    * runs even if the delete throws.
    */
   public static class DeleteTask implements Callable {
      public final ActionButtonDao_Impl owner;
      public final ActionButton button;

      public DeleteTask(ActionButtonDao_Impl owner, ActionButton button) {
         this.owner = owner;
         this.button = button;
      }

      @Override
      public Object call() {
         this.owner.database.beginTransaction();

         try {
            // handle() binds button_id and runs the DELETE; the affected row count it returns is
            // discarded.
            this.owner.deletionOrUpdateAdapter.handle(this.button);
            this.owner.database.setTransactionSuccessful();
            return Unit.INSTANCE;
         } finally {
            this.owner.database.endTransaction();
         }
      }
   }
}
