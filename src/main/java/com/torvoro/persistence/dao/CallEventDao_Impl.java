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

import com.torvoro.model.internal.event.CallEvent;
import com.torvoro.persistence.type.ActionEventTypeConverter;

import java.util.concurrent.Callable;
import java.util.concurrent.atomic.AtomicBoolean;

import kotlin.coroutines.Continuation;
import kotlin.Unit;

/**
 * Room DAO for `call_event`. It shares the event columns and the id handling of the Bluetooth
 * event DAO.
 */
public final class CallEventDao_Impl implements CallEventDao {
  public final RoomDatabase database;

  public final EntityInsertionAdapter<CallEvent> insertAdapter;

  public final EntityDeletionOrUpdateAdapter<CallEvent> deleteAdapter;

  public final ActionEventTypeConverter __actionEventTypeConverter = new ActionEventTypeConverter();

  public CallEventDao_Impl(RoomDatabase __db) {
    this.database = __db;
    insertAdapter = new EntityInsertionAdapter(__db) {
      @Override
      public String createQuery() {
        // `nullif(?, 0)` writes id 0 as NULL. A nonzero id replaces the conflicting row through OR
        // REPLACE.
        return "INSERT OR REPLACE INTO `call_event` (`number`,`call_duration`,`ringtone_duration`,`connected`,`id`,`event_type`,`torvoro_id`,`created_date`,`upload_date`,`upload_error`,`fail_count`) VALUES (?,?,?,?,nullif(?, 0),?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Object o) {
        // Bind positions 1 to 11 must match the column order in the INSERT text.
        CallEvent value = (CallEvent) o;
        if (value.getNumber() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getNumber());
        }
        // The durations are nullable. Null is bound as SQL NULL so it stays distinct from a
        // duration of 0.
        if (value.getCallDurationMillis() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindLong(2, value.getCallDurationMillis());
        }
        if (value.getRingtoneDurationMillis() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindLong(3, value.getRingtoneDurationMillis());
        }
        final Integer _tmp;
        // Three states are stored: null as NULL, true as 1, false as 0.
        _tmp = value.getConnected() == null ? null : (value.getConnected() ? 1 : 0);
        if (_tmp == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindLong(4, _tmp);
        }
        // The id is bound even when it is 0, because the SQL converts 0 to NULL.
        stmt.bindLong(5, value.getId());
        final long _tmp_1 = __actionEventTypeConverter.toTypeId(value.getEventType());
        stmt.bindLong(6, _tmp_1);
        stmt.bindLong(7, value.getTorvoroId());
        stmt.bindLong(8, value.getCreatedDate());
        stmt.bindLong(9, value.getUploadDate());
        if (value.getUploadError() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getUploadError());
        }
        stmt.bindLong(11, value.getFailCount());
      }
    };
    // Deletes by id only. An unknown id removes nothing.
    deleteAdapter = new EntityDeletionOrUpdateAdapter(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `call_event` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Object o) {
        stmt.bindLong(1, ((CallEvent) o).getId());
      }
    };
    new AtomicBoolean(false);
  }

  @Override
  public Object findById(final long id, Continuation<? super CallEvent> continuation) {
    final String _sql = "SELECT * FROM call_event WHERE id=? LIMIT 1";
    // The count of 1 matches the single placeholder in the query.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, id);
    return CoroutinesRoom.execute(database, false, new Callable<CallEvent>() {
      @Override
      public CallEvent call() {
        Cursor _cursor = DBUtil.query(database, _statement, false, null);
        try {
          int _cursorIndexOfNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "number");
          int _cursorIndexOfCallDurationMillis = CursorUtil.getColumnIndexOrThrow(_cursor, "call_duration");
          int _cursorIndexOfRingtoneDurationMillis = CursorUtil.getColumnIndexOrThrow(_cursor, "ringtone_duration");
          int _cursorIndexOfConnected = CursorUtil.getColumnIndexOrThrow(_cursor, "connected");
          int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          int _cursorIndexOfEventType = CursorUtil.getColumnIndexOrThrow(_cursor, "event_type");
          int _cursorIndexOfTorvoroId = CursorUtil.getColumnIndexOrThrow(_cursor, "torvoro_id");
          int _cursorIndexOfCreatedDate = CursorUtil.getColumnIndexOrThrow(_cursor, "created_date");
          int _cursorIndexOfUploadDate = CursorUtil.getColumnIndexOrThrow(_cursor, "upload_date");
          int _cursorIndexOfUploadError = CursorUtil.getColumnIndexOrThrow(_cursor, "upload_error");
          int _cursorIndexOfFailCount = CursorUtil.getColumnIndexOrThrow(_cursor, "fail_count");
          final CallEvent _result;
          // When no row matches, the result is null.
          if (_cursor.moveToFirst()) {
            final Integer _tmpCallDuration;
            // isNull is checked before getInt, because getInt returns 0 for NULL. Without the
            // check, "unknown" would turn into a duration of 0.
            if (_cursor.isNull(_cursorIndexOfCallDurationMillis)) {
              _tmpCallDuration = null;
            } else {
              _tmpCallDuration = _cursor.getInt(_cursorIndexOfCallDurationMillis);
            }
            final Integer _tmpRingTone;
            if (_cursor.isNull(_cursorIndexOfRingtoneDurationMillis)) {
              _tmpRingTone = null;
            } else {
              _tmpRingTone = _cursor.getInt(_cursorIndexOfRingtoneDurationMillis);
            }
            final Boolean _tmpConnected;
            final Integer _tmp;
            // Read the same way, so NULL stays null instead of becoming false.
            if (_cursor.isNull(_cursorIndexOfConnected)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getInt(_cursorIndexOfConnected);
            }
            _tmpConnected = _tmp == null ? null : _tmp != 0;
            // The constructor takes the four call columns. The shared event fields follow through
            // setters.
            _result = new CallEvent(_cursor.getString(_cursorIndexOfNumber), _tmpCallDuration, _tmpRingTone, _tmpConnected);
            _result.setId(_cursor.getLong(_cursorIndexOfId));
            _result.setEventType(__actionEventTypeConverter.fromTypeId(_cursor.getInt(_cursorIndexOfEventType)));
            _result.setTorvoroId(_cursor.getInt(_cursorIndexOfTorvoroId));
            _result.setCreatedDate(_cursor.getLong(_cursorIndexOfCreatedDate));
            _result.setUploadDate(_cursor.getLong(_cursorIndexOfUploadDate));
            _result.setUploadError(_cursor.getString(_cursorIndexOfUploadError));
            _result.setFailCount(_cursor.getInt(_cursorIndexOfFailCount));
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
          // Runs on every path, after the cursor is closed.
          _statement.release();
        }
      }
    }, continuation);
  }

  @Override
  public Object insert(CallEvent event, Continuation continuation) {
    return CoroutinesRoom.execute(database, true, new InsertTask(this, event), continuation);
  }

  @Override
  public Object delete(CallEvent event, Continuation continuation) {
    return CoroutinesRoom.execute(database, true, new DeleteTask(this, event), continuation);
  }

  /**
   * Write callback for `CallEventDao_Impl.insert`. It returns the Long produced by the insert
   * adapter.
   */
  public static class InsertTask implements Callable<Long> {
    public final CallEventDao_Impl dao;

    public final CallEvent event;

    public InsertTask(CallEventDao_Impl dao, final CallEvent event) {
      this.dao = dao;
      this.event = event;
    }

    @Override
    public Long call() {
      this.dao.database.beginTransaction();
      try {
        // setTransactionSuccessful() is reached only if the insert does not throw; endTransaction() always runs.
        long _result = this.dao.insertAdapter.insertAndReturnId(this.event);
        this.dao.database.setTransactionSuccessful();
        return Long.valueOf(_result);
      } finally {
        this.dao.database.endTransaction();
      }
    }
  }

  /**
   * Delete callback for `CallEventDao_Impl.delete`. It returns Unit.
   */
  public static class DeleteTask implements Callable<Unit> {
    public final CallEventDao_Impl dao;

    public final CallEvent event;

    public DeleteTask(CallEventDao_Impl dao, final CallEvent event) {
      this.dao = dao;
      this.event = event;
    }

    @Override
    public Unit call() {
      this.dao.database.beginTransaction();
      try {
        // setTransactionSuccessful() is reached only if the delete does not throw; endTransaction() runs on every path.
        this.dao.deleteAdapter.handle(this.event);
        this.dao.database.setTransactionSuccessful();
        return Unit.INSTANCE;
      } finally {
        this.dao.database.endTransaction();
      }
    }
  }
}
