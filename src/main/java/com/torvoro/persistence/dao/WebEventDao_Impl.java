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

import com.torvoro.model.internal.event.WebEvent;
import com.torvoro.persistence.type.ActionEventTypeConverter;

import java.util.concurrent.Callable;
import java.util.concurrent.atomic.AtomicBoolean;

import kotlin.coroutines.Continuation;
import kotlin.Unit;

/**
 * Room data access for web_event: the shared event columns plus url, which comes first in inserts.
 */
@SuppressWarnings({"unchecked","deprecation"})
public final class WebEventDao_Impl implements WebEventDao {
  public final RoomDatabase __db;

  public final EntityInsertionAdapter<WebEvent> __insertionAdapterOfWebEvent;

  public final ActionEventTypeConverter __actionEventTypeConverter = new ActionEventTypeConverter();

  public final EntityDeletionOrUpdateAdapter<WebEvent> __deletionAdapterOfWebEvent;

  public WebEventDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfWebEvent = new EntityInsertionAdapter(__db) {
      @Override
      public String createQuery() {
        // Here id is the second parameter. nullif turns an id of 0 into NULL so the database
        // assigns one, and OR REPLACE overwrites the row on any other conflicting id.
        return "INSERT OR REPLACE INTO `web_event` (`url`,`id`,`event_type`,`torvoro_id`,`created_date`,`upload_date`,`upload_error`,`fail_count`) VALUES (?,nullif(?, 0),?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Object o) {
        WebEvent value = (WebEvent) o;
        // A null url is bound as SQL NULL because bindString rejects null.
        if (value.getUrl() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getUrl());
        }
        // Positions follow the column list: url 1, id 2, event_type 3, on through fail_count 8.
        stmt.bindLong(2, value.getId());
        final long _tmp;
        // This must stay consistent with fromTypeId in findById, or a stored event reads back as a
        // different type.
        _tmp = __actionEventTypeConverter.toTypeId(value.getEventType());
        stmt.bindLong(3, _tmp);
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
    this.__deletionAdapterOfWebEvent = new EntityDeletionOrUpdateAdapter(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `web_event` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Object o) {
        WebEvent value = (WebEvent) o;
        stmt.bindLong(1, value.getId());
      }
    };
    new AtomicBoolean(false);
  }

  @Override
  public Object insert(WebEvent o, Continuation $completion) {
    WebEvent event = (WebEvent) o;
    // The true flag runs the call inside a transaction. The result is the row id from the insert.
    return CoroutinesRoom.execute(__db, true, new InsertTask(this, event), $completion);
  }

  @Override
  public Object delete(WebEvent o, Continuation $completion) {
    WebEvent event = (WebEvent) o;
    // Completes with Unit. An id with no matching row is a silent no-op.
    return CoroutinesRoom.execute(__db, true, new DeleteTask(this, event), $completion);
  }

  @Override
  public Object findById(final long id, Continuation<? super WebEvent> $completion) {
    // With LIMIT 1 and moveToFirst, at most one row is read, and the result is null when the id is
    // absent.
    final String _sql = "SELECT * FROM web_event WHERE id=? LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, id);
    return CoroutinesRoom.execute(__db, false, new Callable<WebEvent>() {
      @Override
      public WebEvent call() {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "url");
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfEventType = CursorUtil.getColumnIndexOrThrow(_cursor, "event_type");
          final int _cursorIndexOfTorvoroId = CursorUtil.getColumnIndexOrThrow(_cursor, "torvoro_id");
          final int _cursorIndexOfCreatedDate = CursorUtil.getColumnIndexOrThrow(_cursor, "created_date");
          final int _cursorIndexOfUploadDate = CursorUtil.getColumnIndexOrThrow(_cursor, "upload_date");
          final int _cursorIndexOfUploadError = CursorUtil.getColumnIndexOrThrow(_cursor, "upload_error");
          final int _cursorIndexOfFailCount = CursorUtil.getColumnIndexOrThrow(_cursor, "fail_count");
          final WebEvent _result;
          if(_cursor.moveToFirst()) {
            final String _tmpUrl;
            _tmpUrl = _cursor.getString(_cursorIndexOfUrl);
            // url is the only constructor argument. All shared columns are set after construction.
            _result = new WebEvent(_tmpUrl);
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
          // Freed in finally, so a failure while reading columns still closes the cursor and
          // releases the query.
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }

  public static class InsertTask implements Callable {
    public final WebEventDao_Impl dao;
    public final WebEvent event;

    public InsertTask(WebEventDao_Impl dao, WebEvent event) {
      this.dao = dao;
      this.event = event;
    }

    @Override
    public Object call() {
      // Opens its own transaction. If insertAndReturnId throws, setTransactionSuccessful is skipped
      // and the insert is rolled back.
      this.dao.__db.beginTransaction();
      try {
        long _result = this.dao.__insertionAdapterOfWebEvent.insertAndReturnId(this.event);
        this.dao.__db.setTransactionSuccessful();
        return _result;
      } finally {
        this.dao.__db.endTransaction();
      }
    }
  }

  public static class DeleteTask implements Callable {
    public final WebEventDao_Impl dao;
    public final WebEvent event;

    public DeleteTask(WebEventDao_Impl dao, WebEvent event) {
      this.dao = dao;
      this.event = event;
    }

    @Override
    public Object call() {
      // The delete commits only if handle returns normally. Otherwise endTransaction rolls the
      // transaction back.
      this.dao.__db.beginTransaction();
      try {
        this.dao.__deletionAdapterOfWebEvent.handle(this.event);
        this.dao.__db.setTransactionSuccessful();
        return Unit.INSTANCE;
      } finally {
        this.dao.__db.endTransaction();
      }
    }
  }
}
