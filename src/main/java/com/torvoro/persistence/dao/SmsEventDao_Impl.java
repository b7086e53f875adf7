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

import com.torvoro.model.internal.event.SmsEvent;
import com.torvoro.persistence.type.ActionEventTypeConverter;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.atomic.AtomicBoolean;

import kotlin.coroutines.Continuation;
import kotlin.Unit;

/**
 * Room data access for sms_event: the shared event columns plus body, remote_number and
 * status_code.
 */
@SuppressWarnings({"unchecked","deprecation"})
public final class SmsEventDao_Impl implements SmsEventDao {
  public final RoomDatabase __db;

  public final EntityInsertionAdapter<SmsEvent> __insertionAdapterOfSmsEvent;

  public final ActionEventTypeConverter __actionEventTypeConverter = new ActionEventTypeConverter();

  public final EntityDeletionOrUpdateAdapter<SmsEvent> __deletionAdapterOfSmsEvent;

  public SmsEventDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfSmsEvent = new EntityInsertionAdapter(__db) {
      @Override
      public String createQuery() {
        // Here id is the fourth parameter. An id of 0 becomes NULL so the database assigns one,
        // while a nonzero id replaces the conflicting row.
        return "INSERT OR REPLACE INTO `sms_event` (`body`,`remote_number`,`status_code`,`id`,`event_type`,`torvoro_id`,`created_date`,`upload_date`,`upload_error`,`fail_count`) VALUES (?,?,?,nullif(?, 0),?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Object o) {
        SmsEvent value = (SmsEvent) o;
        // Body and remote number may be null. They are bound as SQL NULL because bindString
        // rejects null.
        if (value.getBody() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getBody());
        }
        if (value.getRemoteNumber() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getRemoteNumber());
        }
        stmt.bindLong(3, value.getStatusCode());
        // Positions must track the column list: body 1, remote_number 2, status_code 3, id 4, then
        // the shared columns 5 to 10.
        stmt.bindLong(4, value.getId());
        final long _tmp;
        _tmp = __actionEventTypeConverter.toTypeId(value.getEventType());
        stmt.bindLong(5, _tmp);
        stmt.bindLong(6, value.getTorvoroId());
        stmt.bindLong(7, value.getCreatedDate());
        stmt.bindLong(8, value.getUploadDate());
        if (value.getUploadError() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getUploadError());
        }
        stmt.bindLong(10, value.getFailCount());
      }
    };
    this.__deletionAdapterOfSmsEvent = new EntityDeletionOrUpdateAdapter(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `sms_event` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Object o) {
        SmsEvent value = (SmsEvent) o;
        stmt.bindLong(1, value.getId());
      }
    };
    new AtomicBoolean(false);
  }

  @Override
  public Object insert(SmsEvent o, Continuation $completion) {
    SmsEvent event = (SmsEvent) o;
    return CoroutinesRoom.execute(__db, true, new InsertTask(this, event), $completion);
  }

  @Override
  public Object delete(SmsEvent o, Continuation $completion) {
    SmsEvent event = (SmsEvent) o;
    return CoroutinesRoom.execute(__db, true, new DeleteTask(this, event), $completion);
  }

  @Override
  public Object getPendingEvents(Continuation<? super List<SmsEvent>> $completion) {
    // Returns every event type with upload_date 0, unlike countPending, which only counts types
    // from 1000 up. There is no ORDER BY, so row order is unspecified.
    final String _sql = "SELECT * FROM sms_event WHERE upload_date=0";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return CoroutinesRoom.execute(__db, false, new Callable<List<SmsEvent>>() {
      @Override
      public List<SmsEvent> call() {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfBody = CursorUtil.getColumnIndexOrThrow(_cursor, "body");
          final int _cursorIndexOfRemoteNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "remote_number");
          final int _cursorIndexOfStatusCode = CursorUtil.getColumnIndexOrThrow(_cursor, "status_code");
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfEventType = CursorUtil.getColumnIndexOrThrow(_cursor, "event_type");
          final int _cursorIndexOfTorvoroId = CursorUtil.getColumnIndexOrThrow(_cursor, "torvoro_id");
          final int _cursorIndexOfCreatedDate = CursorUtil.getColumnIndexOrThrow(_cursor, "created_date");
          final int _cursorIndexOfUploadDate = CursorUtil.getColumnIndexOrThrow(_cursor, "upload_date");
          final int _cursorIndexOfUploadError = CursorUtil.getColumnIndexOrThrow(_cursor, "upload_error");
          final int _cursorIndexOfFailCount = CursorUtil.getColumnIndexOrThrow(_cursor, "fail_count");
          // Presized from the row count. With no pending rows the result is an empty list, never
          // null.
          final List<SmsEvent> _result = new ArrayList<SmsEvent>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final SmsEvent _item;
            final String _tmpBody;
            _tmpBody = _cursor.getString(_cursorIndexOfBody);
            final String _tmpRemoteNumber;
            _tmpRemoteNumber = _cursor.getString(_cursorIndexOfRemoteNumber);
            final int _tmpStatusCode;
            _tmpStatusCode = _cursor.getInt(_cursorIndexOfStatusCode);
            // The three sms-specific columns go through the constructor. The shared columns are
            // set afterwards.
            _item = new SmsEvent(_tmpBody,_tmpRemoteNumber,_tmpStatusCode);
            _item.setId(_cursor.getLong(_cursorIndexOfId));
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfEventType);
            _item.setEventType(__actionEventTypeConverter.fromTypeId(_tmp));
            _item.setTorvoroId(_cursor.getInt(_cursorIndexOfTorvoroId));
            _item.setCreatedDate(_cursor.getLong(_cursorIndexOfCreatedDate));
            _item.setUploadDate(_cursor.getLong(_cursorIndexOfUploadDate));
            _item.setUploadError(_cursor.getString(_cursorIndexOfUploadError));
            _item.setFailCount(_cursor.getInt(_cursorIndexOfFailCount));
            _result.add(_item);
          }
          return _result;
        } finally {
          // Freed in finally, so an exception while reading still closes the cursor and returns
          // the query to the pool.
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }

  @Override
  public Object findById(final long id, Continuation<? super SmsEvent> $completion) {
    // At most one row is read, and an unknown id resolves to null.
    final String _sql = "SELECT * FROM sms_event WHERE id=? LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, id);
    return CoroutinesRoom.execute(__db, false, new Callable<SmsEvent>() {
      @Override
      public SmsEvent call() {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfBody = CursorUtil.getColumnIndexOrThrow(_cursor, "body");
          final int _cursorIndexOfRemoteNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "remote_number");
          final int _cursorIndexOfStatusCode = CursorUtil.getColumnIndexOrThrow(_cursor, "status_code");
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfEventType = CursorUtil.getColumnIndexOrThrow(_cursor, "event_type");
          final int _cursorIndexOfTorvoroId = CursorUtil.getColumnIndexOrThrow(_cursor, "torvoro_id");
          final int _cursorIndexOfCreatedDate = CursorUtil.getColumnIndexOrThrow(_cursor, "created_date");
          final int _cursorIndexOfUploadDate = CursorUtil.getColumnIndexOrThrow(_cursor, "upload_date");
          final int _cursorIndexOfUploadError = CursorUtil.getColumnIndexOrThrow(_cursor, "upload_error");
          final int _cursorIndexOfFailCount = CursorUtil.getColumnIndexOrThrow(_cursor, "fail_count");
          final SmsEvent _result;
          if(_cursor.moveToFirst()) {
            final String _tmpBody;
            _tmpBody = _cursor.getString(_cursorIndexOfBody);
            final String _tmpRemoteNumber;
            _tmpRemoteNumber = _cursor.getString(_cursorIndexOfRemoteNumber);
            final int _tmpStatusCode;
            _tmpStatusCode = _cursor.getInt(_cursorIndexOfStatusCode);
            _result = new SmsEvent(_tmpBody,_tmpRemoteNumber,_tmpStatusCode);
            _result.setId(_cursor.getLong(_cursorIndexOfId));
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfEventType);
            _result.setEventType(__actionEventTypeConverter.fromTypeId(_tmp));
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
          _statement.release();
        }
      }
    }, $completion);
  }

  @Override
  public Object countPending(Continuation<? super Integer> $completion) {
    // Counts only event_type values of 1000 and above, so the result can be smaller than the list
    // from getPendingEvents.
    final String _sql = "SELECT COUNT(id) FROM sms_event WHERE upload_date=0 AND event_type>=1000";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return CoroutinesRoom.execute(__db, false, new Callable<Integer>() {
      @Override
      public Integer call() {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final Integer _result;
          // COUNT always yields one non-null row, so in practice this returns a number, 0 when
          // nothing matches.
          if(_cursor.moveToFirst() && !_cursor.isNull(0)) {
            _result = _cursor.getInt(0);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }

  public static class InsertTask implements Callable {
    public final SmsEventDao_Impl dao;
    public final SmsEvent event;

    public InsertTask(SmsEventDao_Impl dao, SmsEvent event) {
      this.dao = dao;
      this.event = event;
    }

    @Override
    public Object call() {
      // Opens its own transaction. Without setTransactionSuccessful before endTransaction, the
      // insert is rolled back, for example when the adapter throws.
      this.dao.__db.beginTransaction();
      try {
        long _result = this.dao.__insertionAdapterOfSmsEvent.insertAndReturnId(this.event);
        this.dao.__db.setTransactionSuccessful();
        return _result;
      } finally {
        this.dao.__db.endTransaction();
      }
    }
  }

  public static class DeleteTask implements Callable {
    public final SmsEventDao_Impl dao;
    public final SmsEvent event;

    public DeleteTask(SmsEventDao_Impl dao, SmsEvent event) {
      this.dao = dao;
      this.event = event;
    }

    @Override
    public Object call() {
      // The delete commits only if handle returns normally. An exception skips
      // setTransactionSuccessful, and endTransaction then rolls it back.
      this.dao.__db.beginTransaction();
      try {
        this.dao.__deletionAdapterOfSmsEvent.handle(this.event);
        this.dao.__db.setTransactionSuccessful();
        return Unit.INSTANCE;
      } finally {
        this.dao.__db.endTransaction();
      }
    }
  }
}
