/*
 * Persists AlarmEvent objects in the alarm_event table through one Room database. The constructor
 * builds an insert-or-replace adapter and a delete-by-id adapter that share the database; findById
 * rebuilds an AlarmEvent from one row, passing title and message to its constructor and setting
 * the rest afterwards. Each method wraps its work in a Callable run by CoroutinesRoom.execute,
 * which makes the methods suspendable and delivers results through the Continuation. Event types
 * are stored as numbers and restored by a single converter instance owned by this DAO.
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

import com.torvoro.model.internal.event.AlarmEvent;
import com.torvoro.persistence.type.ActionEventTypeConverter;

import java.util.concurrent.Callable;
import java.util.concurrent.atomic.AtomicBoolean;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

public final class AlarmEventDao_Impl implements AlarmEventDao {
  /**
   * Every adapter, query and transaction in this DAO runs against this database.
   */
  public final RoomDatabase __db;

  public final EntityInsertionAdapter<AlarmEvent> __insertionAdapterOfAlarmEvent;

  public final EntityDeletionOrUpdateAdapter<AlarmEvent> __deletionAdapterOfAlarmEvent;

  /**
   * Used by bind to write the event type and by findById to read it back, so one mapping covers
   * both directions.
   */
  public final ActionEventTypeConverter __actionEventTypeConverter = new ActionEventTypeConverter();

  public AlarmEventDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfAlarmEvent = new EntityInsertionAdapter<AlarmEvent>(__db) {
      @Override
      public String createQuery() {
        // The bind indexes follow this column list: title 1, message 2, id 3, through fail_count
        // at 9. nullif stores a bound id of 0 as NULL; any other id, such as 7, is written as is
        // and OR REPLACE overwrites a row that conflicts with it.
        return "INSERT OR REPLACE INTO `alarm_event` (`title`,`message`,`id`,`event_type`,`torvoro_id`,`created_date`,`upload_date`,`upload_error`,`fail_count`) VALUES (?,?,nullif(?, 0),?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, AlarmEvent value) {
        // bindString rejects null, so title, message and upload_error each get a null check and
        // bindNull when unset.
        if (value.getTitle() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getTitle());
        }
        if (value.getMessage() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getMessage());
        }
        stmt.bindLong(3, value.getId());
        final long _tmp;
        // The converter's long type id is stored here; findById later reads it with getInt, so
        // only ids within int range restore the same type.
        _tmp = __actionEventTypeConverter.toTypeId(value.getEventType());
        stmt.bindLong(4, _tmp);
        // The remaining numeric fields are bound directly with no null handling.
        stmt.bindLong(5, value.getTorvoroId());
        stmt.bindLong(6, value.getCreatedDate());
        stmt.bindLong(7, value.getUploadDate());
        if (value.getUploadError() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getUploadError());
        }
        stmt.bindLong(9, value.getFailCount());
      }
    };
    this.__deletionAdapterOfAlarmEvent = new EntityDeletionOrUpdateAdapter<AlarmEvent>(__db) {
      @Override
      public String createQuery() {
        // Only the id decides which row is deleted; title, message and the other fields are
        // ignored.
        return "DELETE FROM `alarm_event` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, AlarmEvent value) {
        stmt.bindLong(1, value.getId());
      }
    };
    new AtomicBoolean(false);
  }

  /**
   * Yields the alarm event with the given id, or null when no row has it. The pooled statement is
   * acquired and bound here and released by the Callable's finally block, which is why the
   * Callable must not be run twice.
   */
  @Override
  public Object findById(final long id, final Continuation<? super AlarmEvent> continuation) {
    final String _sql = "SELECT * FROM alarm_event WHERE id=? LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, id);
    final Callable<AlarmEvent> _callable = new Callable<AlarmEvent>() {
      @Override
      public AlarmEvent call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Each column index is looked up by name before reading; a column missing from the
          // result makes getColumnIndexOrThrow throw instead of reading a wrong index.
          final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
          final int _cursorIndexOfMessage = CursorUtil.getColumnIndexOrThrow(_cursor, "message");
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfEventType = CursorUtil.getColumnIndexOrThrow(_cursor, "event_type");
          final int _cursorIndexOfTorvoroId = CursorUtil.getColumnIndexOrThrow(_cursor, "torvoro_id");
          final int _cursorIndexOfCreatedDate = CursorUtil.getColumnIndexOrThrow(_cursor, "created_date");
          final int _cursorIndexOfUploadDate = CursorUtil.getColumnIndexOrThrow(_cursor, "upload_date");
          final int _cursorIndexOfUploadError = CursorUtil.getColumnIndexOrThrow(_cursor, "upload_error");
          final int _cursorIndexOfFailCount = CursorUtil.getColumnIndexOrThrow(_cursor, "fail_count");
          final AlarmEvent _result;
          // With LIMIT 1 there is at most one row; an empty result leaves moveToFirst false and
          // yields null.
          if(_cursor.moveToFirst()) {
            final String _tmpTitle;
            _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
            final String _tmpMessage;
            _tmpMessage = _cursor.getString(_cursorIndexOfMessage);
            // title and message are constructor arguments, read before the object exists; NULL
            // columns arrive here as null strings.
            _result = new AlarmEvent(_tmpTitle,_tmpMessage);
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            _result.setId(_tmpId);
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfEventType);
            // Turns the stored number back into an event type, the inverse of toTypeId in bind.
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
          // Closing the cursor and releasing the statement happen whether mapping succeeds or
          // throws.
          _cursor.close();
          _statement.release();
        }
      }
    };
    // false: a read that runs without a transaction.
    return CoroutinesRoom.execute(__db, false, _callable, continuation);
  }

  /**
   * Writes the alarm event with insert-or-replace and yields the row id insertAndReturnId returns,
   * which is -1 if SQLite reports the insert as failed.
   */
  @Override
  public Object insert(final AlarmEvent value, final Continuation<? super Long> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Long>() {
      @Override
      public Long call() throws Exception {
        // Opening a transaction around the insert makes it commit only when the adapter call
        // completes.
        __db.beginTransaction();
        try {
          final Long _result = __insertionAdapterOfAlarmEvent.insertAndReturnId(value);
          // setTransactionSuccessful() is reached only if insertAndReturnId(value) returned normally. endTransaction() in finally runs on every path.
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  /**
   * Deletes by the target's id only. If no row has that id, nothing changes and Unit is still
   * returned, since handle's row count is not checked.
   */
  @Override
  public Object delete(final AlarmEvent target, final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          __deletionAdapterOfAlarmEvent.handle(target);
          // Skipped when handle throws. endTransaction() still runs in finally.
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }
}
