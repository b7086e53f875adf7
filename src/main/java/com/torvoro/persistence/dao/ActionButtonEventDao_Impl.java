/*
 * Implements the action button event DAO over one Room database. Two statement adapters built in
 * the constructor turn an ActionButtonEvent into bound SQL, one for an insert-or-replace and one
 * for a delete by id, while findById maps a single row back into an object. Each operation is
 * wrapped in a Callable and handed to CoroutinesRoom.execute, so the returned Object follows the
 * Kotlin suspend convention and the real result arrives through the Continuation. The event type
 * travels through the shared converter as a numeric type id in both directions.
 */
package com.torvoro.persistence.dao;

import androidx.room.util.CursorUtil;
import android.database.Cursor;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.torvoro.model.internal.event.ActionButtonEvent;
import com.torvoro.persistence.type.ActionEventTypeConverter;

import java.util.concurrent.Callable;
import java.util.concurrent.atomic.AtomicBoolean;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

public final class ActionButtonEventDao_Impl implements ActionButtonEventDao {
  /**
   * Shared by both adapters and by every Callable below; all statements and transactions go
   * through this one database.
   */
  public final RoomDatabase __db;

  /**
   * Holds the insert SQL and its binding logic, and is reused for every insert call on this DAO.
   */
  public final EntityInsertionAdapter<ActionButtonEvent> __insertionAdapterOfActionButtonEvent;

  public final EntityDeletionOrUpdateAdapter<ActionButtonEvent> __deletionAdapterOfActionButtonEvent;

  /**
   * One converter instance serves both directions: bind writes the event type as a number and
   * findById turns that number back, so both sides use the same mapping.
   */
  public final ActionEventTypeConverter __actionEventTypeConverter = new ActionEventTypeConverter();

  public ActionButtonEventDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfActionButtonEvent = new EntityInsertionAdapter<ActionButtonEvent>(__db) {
      @Override
      public String createQuery() {
        // The column list fixes the bind indexes: button_id is 1, id is 2, and so on up to
        // fail_count at 8. nullif writes a bound id of 0 as NULL instead of 0, while a nonzero id
        // such as 42 is written as given and, through OR REPLACE, replaces a conflicting row
        // instead of failing the insert.
        return "INSERT OR REPLACE INTO `action_button_event` (`button_id`,`id`,`event_type`,`torvoro_id`,`created_date`,`upload_date`,`upload_error`,`fail_count`) VALUES (?,nullif(?, 0),?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ActionButtonEvent value) {
        // A null string needs an explicit bindNull because bindString rejects null; button_id and
        // upload_error are the only values here bound with a null check.
        if (value.getButtonId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getButtonId());
        }
        stmt.bindLong(2, value.getId());
        final long _tmp;
        // toTypeId yields a long, but findById reads the column back with getInt, so a type id
        // must fit in an int for the round trip to return the same type.
        _tmp = __actionEventTypeConverter.toTypeId(value.getEventType());
        stmt.bindLong(3, _tmp);
        // torvoro_id, created_date, upload_date and fail_count are bound as plain numbers with no
        // null handling.
        stmt.bindLong(4, value.getTorvoroId());
        stmt.bindLong(5, value.getCreatedDate());
        stmt.bindLong(6, value.getUploadDate());
        if (value.getUploadError() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getUploadError());
        }
        stmt.bindLong(8, value.getFailCount());
      }
    };
    this.__deletionAdapterOfActionButtonEvent = new EntityDeletionOrUpdateAdapter<ActionButtonEvent>(__db) {
      @Override
      public String createQuery() {
        // Matches on id alone; the other fields of the passed event play no part in which row is
        // removed.
        return "DELETE FROM `action_button_event` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ActionButtonEvent value) {
        stmt.bindLong(1, value.getId());
      }
    };
    new AtomicBoolean(false);
  }

  /**
   * Yields the row whose id equals the argument, or null when none matches. The statement is bound
   * before the Callable is built and released in its finally, so each call's Callable runs once.
   */
  @Override
  public Object findById(final long id, final Continuation<? super ActionButtonEvent> continuation) {
    final String _sql = "SELECT * FROM action_button_event WHERE id=? LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, id);
    final Callable<ActionButtonEvent> _callable = new Callable<ActionButtonEvent>() {
      @Override
      public ActionButtonEvent call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Column indexes are resolved by name before any row is read; getColumnIndexOrThrow
          // fails if a column such as fail_count is missing from the result.
          final int _cursorIndexOfButtonId = CursorUtil.getColumnIndexOrThrow(_cursor, "button_id");
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfEventType = CursorUtil.getColumnIndexOrThrow(_cursor, "event_type");
          final int _cursorIndexOfTorvoroId = CursorUtil.getColumnIndexOrThrow(_cursor, "torvoro_id");
          final int _cursorIndexOfCreatedDate = CursorUtil.getColumnIndexOrThrow(_cursor, "created_date");
          final int _cursorIndexOfUploadDate = CursorUtil.getColumnIndexOrThrow(_cursor, "upload_date");
          final int _cursorIndexOfUploadError = CursorUtil.getColumnIndexOrThrow(_cursor, "upload_error");
          final int _cursorIndexOfFailCount = CursorUtil.getColumnIndexOrThrow(_cursor, "fail_count");
          final ActionButtonEvent _result;
          // LIMIT 1 allows at most one row; with none, moveToFirst is false and the result is null
          // rather than an exception.
          if(_cursor.moveToFirst()) {
            final String _tmpButtonId;
            _tmpButtonId = _cursor.getString(_cursorIndexOfButtonId);
            // Only button_id goes through the constructor; every other field is set afterwards,
            // and a NULL upload_error column comes back from getString as a null string.
            _result = new ActionButtonEvent(_tmpButtonId);
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            _result.setId(_tmpId);
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfEventType);
            // Reverses the write in bind: the stored numeric id becomes an event type through the
            // same converter.
            _result.setEventType(__actionEventTypeConverter.fromTypeId(_tmp));
            final int _tmpTorvoroId;
            _tmpTorvoroId = _cursor.getInt(_cursorIndexOfTorvoroId);
            _result.setTorvoroId(_tmpTorvoroId);
            final long _tmpCreatedDate;
            _tmpCreatedDate = _cursor.getLong(_cursorIndexOfCreatedDate);
            _result.setCreatedDate(_tmpCreatedDate);
            final long _tmpUploadDate;
            _tmpUploadDate = _cursor.getLong(_cursorIndexOfUploadDate);
            _result.setUploadDate(_tmpUploadDate);
            final String _tmpUploadError;
            _tmpUploadError = _cursor.getString(_cursorIndexOfUploadError);
            _result.setUploadError(_tmpUploadError);
            final int _tmpFailCount;
            _tmpFailCount = _cursor.getInt(_cursorIndexOfFailCount);
            _result.setFailCount(_tmpFailCount);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          // Runs even when mapping throws, so the cursor is closed and the acquired statement is
          // released on every path.
          _cursor.close();
          _statement.release();
        }
      }
    };
    // false marks this as a plain read that is not run inside a transaction.
    return CoroutinesRoom.execute(__db, false, _callable, continuation);
  }

  /**
   * Writes the event with insert-or-replace and yields the row id that insertAndReturnId reports
   * for it, or -1 when SQLite reports the insert as failed.
   */
  @Override
  public Object insert(final ActionButtonEvent value, final Continuation<? super Long> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Long>() {
      @Override
      public Long call() throws Exception {
        // The explicit transaction makes the adapter call commit or roll back as one unit.
        __db.beginTransaction();
        try {
          final Long _result = __insertionAdapterOfActionButtonEvent.insertAndReturnId(value);
          // setTransactionSuccessful() is reached only when insertAndReturnId(value) returns without throwing. endTransaction() in finally runs on
          // every path.
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  /**
   * Removes the row whose id equals the target's id. A target with no matching row removes nothing
   * and still completes with Unit, because the affected-row count from handle is not used.
   */
  @Override
  public Object delete(final ActionButtonEvent target, final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          __deletionAdapterOfActionButtonEvent.handle(target);
          // setTransactionSuccessful() is skipped when handle throws. endTransaction() still runs in finally.
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }
}
