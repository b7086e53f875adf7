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

import com.torvoro.model.internal.event.SimpleEvent;
import com.torvoro.persistence.type.ActionEventTypeConverter;

import java.util.concurrent.Callable;
import java.util.concurrent.atomic.AtomicBoolean;

import kotlin.coroutines.Continuation;
import kotlin.Unit;

/**
 * Room data access for simple_event rows. Inserts and deletes run inside a transaction; findById
 * runs as a plain read.
 */
@SuppressWarnings({"unchecked","deprecation"})
public final class SimpleEventDao_Impl implements SimpleEventDao {
  public final RoomDatabase __db;

  public final EntityInsertionAdapter<SimpleEvent> __insertionAdapterOfSimpleEvent;

  // One converter serves both the insert and read paths, so the stored event_type number always
  // round-trips through the same mapping.
  public final ActionEventTypeConverter __actionEventTypeConverter = new ActionEventTypeConverter();

  public final EntityDeletionOrUpdateAdapter<SimpleEvent> __deletionAdapterOfSimpleEvent;

  public SimpleEventDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfSimpleEvent = new EntityInsertionAdapter(__db) {
      @Override
      public String createQuery() {
        // An id of 0 is bound as NULL through nullif, which lets the database assign a new id. Any
        // other id, with OR REPLACE, overwrites the row it conflicts with.
        return "INSERT OR REPLACE INTO `simple_event` (`id`,`event_type`,`torvoro_id`,`created_date`,`upload_date`,`upload_error`,`fail_count`) VALUES (nullif(?, 0),?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Object o) {
        SimpleEvent value = (SimpleEvent) o;
        // Parameter positions follow the column list in the INSERT text. Reordering either side
        // without the other misaligns every value after that point.
        stmt.bindLong(1, value.getId());
        final long _tmp;
        _tmp = __actionEventTypeConverter.toTypeId(value.getEventType());
        stmt.bindLong(2, _tmp);
        stmt.bindLong(3, value.getTorvoroId());
        stmt.bindLong(4, value.getCreatedDate());
        stmt.bindLong(5, value.getUploadDate());
        // Android's bindString rejects null, so a missing upload error goes in as SQL NULL
        // instead.
        if (value.getUploadError() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getUploadError());
        }
        stmt.bindLong(7, value.getFailCount());
      }
    };
    this.__deletionAdapterOfSimpleEvent = new EntityDeletionOrUpdateAdapter(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `simple_event` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Object o) {
        SimpleEvent value = (SimpleEvent) o;
        stmt.bindLong(1, value.getId());
      }
    };
    new AtomicBoolean(false);
  }

  @Override
  public Object insert(SimpleEvent o, Continuation $completion) {
    SimpleEvent event = (SimpleEvent) o;
    // The true flag runs the call inside a transaction. The value returned is the row id produced
    // by the insert.
    return CoroutinesRoom.execute(__db, true, new InsertTask(this, event), $completion);
  }

  @Override
  public Object delete(SimpleEvent o, Continuation $completion) {
    SimpleEvent event = (SimpleEvent) o;
    // Completes with Unit. Deleting an id that has no row changes nothing and raises no error.
    return CoroutinesRoom.execute(__db, true, new DeleteTask(this, event), $completion);
  }

  @Override
  public Object findById(final long id, Continuation<? super SimpleEvent> $completion) {
    // With LIMIT 1 and moveToFirst, at most one row is read, and an unknown id yields null.
    final String _sql = "SELECT * FROM simple_event WHERE id=? LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, id);
    return CoroutinesRoom.execute(__db, false, new Callable<SimpleEvent>() {
      @Override
      public SimpleEvent call() {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfEventType = CursorUtil.getColumnIndexOrThrow(_cursor, "event_type");
          final int _cursorIndexOfTorvoroId = CursorUtil.getColumnIndexOrThrow(_cursor, "torvoro_id");
          final int _cursorIndexOfCreatedDate = CursorUtil.getColumnIndexOrThrow(_cursor, "created_date");
          final int _cursorIndexOfUploadDate = CursorUtil.getColumnIndexOrThrow(_cursor, "upload_date");
          final int _cursorIndexOfUploadError = CursorUtil.getColumnIndexOrThrow(_cursor, "upload_error");
          final int _cursorIndexOfFailCount = CursorUtil.getColumnIndexOrThrow(_cursor, "fail_count");
          final SimpleEvent _result;
          if(_cursor.moveToFirst()) {
            _result = new SimpleEvent();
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
          // These run in finally, so the cursor and the pooled query are freed even when reading a
          // column throws.
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }

  public static class InsertTask implements Callable {
    public final SimpleEventDao_Impl dao;
    public final SimpleEvent event;

    public InsertTask(SimpleEventDao_Impl dao, SimpleEvent event) {
      this.dao = dao;
      this.event = event;
    }

    @Override
    public Object call() {
      // Opens its own transaction. If insertAndReturnId throws, setTransactionSuccessful is skipped
      // and endTransaction rolls the insert back.
      this.dao.__db.beginTransaction();
      try {
        long _result = this.dao.__insertionAdapterOfSimpleEvent.insertAndReturnId(this.event);
        this.dao.__db.setTransactionSuccessful();
        return _result;
      } finally {
        this.dao.__db.endTransaction();
      }
    }
  }

  public static class DeleteTask implements Callable {
    public final SimpleEventDao_Impl dao;
    public final SimpleEvent event;

    public DeleteTask(SimpleEventDao_Impl dao, SimpleEvent event) {
      this.dao = dao;
      this.event = event;
    }

    @Override
    public Object call() {
      // The delete commits only if handle returns normally. If it throws, endTransaction rolls the
      // transaction back.
      this.dao.__db.beginTransaction();
      try {
        this.dao.__deletionAdapterOfSimpleEvent.handle(this.event);
        this.dao.__db.setTransactionSuccessful();
        return Unit.INSTANCE;
      } finally {
        this.dao.__db.endTransaction();
      }
    }
  }
}
