/*
 * Stores, deletes and looks up WifiEvent rows in the wifi_event table through a RoomDatabase,
 * handing each operation to CoroutinesRoom.execute as a Callable together with the caller's
 * Continuation. The constructor builds two adapters once: an insertion adapter that binds all
 * eight columns, and a deletion adapter that matches on id alone. The shared
 * ActionEventTypeConverter turns the event type into an integer on write and back on read, so both
 * directions rely on the same mapping. findById binds its argument before the query runs and
 * releases the statement only after the cursor closes.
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

import com.torvoro.model.internal.event.WifiEvent;
import com.torvoro.persistence.type.ActionEventTypeConverter;

import java.util.concurrent.Callable;
import java.util.concurrent.atomic.AtomicBoolean;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

@SuppressWarnings("unchecked")
public final class WifiEventDao_Impl implements WifiEventDao {
  /**
   * Database handle used by both adapters, by every transaction and by the query in findById.
   */
  public final RoomDatabase __db;

  /**
   * The same instance serves toTypeId in bind and fromTypeId in findById, so a stored integer must
   * map back to the type it came from.
   */
  public final ActionEventTypeConverter __actionEventTypeConverter = new ActionEventTypeConverter();

  public final EntityInsertionAdapter<WifiEvent> __insertionAdapterOfWifiEvent;

  public final EntityDeletionOrUpdateAdapter<WifiEvent> __deletionAdapterOfWifiEvent;

  public WifiEventDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfWifiEvent = new EntityInsertionAdapter<WifiEvent>(__db) {
      @Override
      public String createQuery() {
        // nullif(?, 0) sends NULL instead of an id of 0, so an entity with id 0 is never stored
        // under 0; OR REPLACE means a row that conflicts on a unique key is replaced rather than
        // failing the insert.
        return "INSERT OR REPLACE INTO `wifi_event` (`ssid`,`id`,`event_type`,`torvoro_id`,`created_date`,`upload_date`,`upload_error`,`fail_count`) VALUES (?,nullif(?, 0),?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, WifiEvent entity) {
        if (entity.getSsid() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, entity.getSsid());
        }
        stmt.bindLong(2, entity.getId());
        // The event type is stored as the converter's integer id, not as text.
        stmt.bindLong(3, __actionEventTypeConverter.toTypeId(entity.getEventType()));
        stmt.bindLong(4, entity.getTorvoroId());
        stmt.bindLong(5, entity.getCreatedDate());
        stmt.bindLong(6, entity.getUploadDate());
        if (entity.getUploadError() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, entity.getUploadError());
        }
        stmt.bindLong(8, entity.getFailCount());
      }
    };
    this.__deletionAdapterOfWifiEvent = new EntityDeletionOrUpdateAdapter<WifiEvent>(__db) {
      @Override
      public String createQuery() {
        // Deletion matches on id only, so the entity's other fields do not affect which row is
        // removed.
        return "DELETE FROM `wifi_event` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, WifiEvent entity) {
        stmt.bindLong(1, entity.getId());
      }
    };
    new AtomicBoolean(false);
  }

  @Override
  public Object insert(final WifiEvent event, final Continuation<? super Long> continuation) {
    // true runs the callable inside a transaction. endTransaction() sits in finally, so it runs even if the
    // insert throws, and setTransactionSuccessful() is reached only after insertAndReturnId returns normally.
    return CoroutinesRoom.execute(__db, true, new Callable<Long>() {
      @Override
      public Long call() throws Exception {
        __db.beginTransaction();
        try {
          long _result = __insertionAdapterOfWifiEvent.insertAndReturnId(event);
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  @Override
  public Object delete(final WifiEvent event, final Continuation<? super Unit> continuation) {
    // Same order as insert: setTransactionSuccessful() only after handle returns, and endTransaction() on every path.
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          // The affected-row count from handle is discarded, so deleting an id that has no row
          // still completes normally.
          __deletionAdapterOfWifiEvent.handle(event);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  @Override
  public Object findById(final long eventId, final Continuation<? super WifiEvent> continuation) {
    final String _sql = "SELECT * FROM wifi_event WHERE id=? LIMIT 1";
    // One argument slot is reserved to match the single placeholder, and eventId is bound here
    // before the Callable runs.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, eventId);
    // false opens no transaction for this single read.
    return CoroutinesRoom.execute(__db, false, new Callable<WifiEvent>() {
      @Override
      public WifiEvent call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Columns are looked up by name, so the column order of SELECT * does not matter; a
          // missing column throws IllegalArgumentException.
          final int _cursorIndexOfSsid = CursorUtil.getColumnIndexOrThrow(_cursor, "ssid");
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfEventType = CursorUtil.getColumnIndexOrThrow(_cursor, "event_type");
          final int _cursorIndexOfTorvoroId = CursorUtil.getColumnIndexOrThrow(_cursor, "torvoro_id");
          final int _cursorIndexOfCreatedDate = CursorUtil.getColumnIndexOrThrow(_cursor, "created_date");
          final int _cursorIndexOfUploadDate = CursorUtil.getColumnIndexOrThrow(_cursor, "upload_date");
          final int _cursorIndexOfUploadError = CursorUtil.getColumnIndexOrThrow(_cursor, "upload_error");
          final int _cursorIndexOfFailCount = CursorUtil.getColumnIndexOrThrow(_cursor, "fail_count");
          final WifiEvent _result;
          // With no matching row, moveToFirst returns false and the method yields null.
          if (_cursor.moveToFirst()) {
            final String _tmpSsid;
            _tmpSsid = _cursor.getString(_cursorIndexOfSsid);
            // ssid is passed to the constructor, and the remaining columns are applied through
            // setters.
            _result = new WifiEvent(_tmpSsid);
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            _result.setId(_tmpId);
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfEventType);
            // The stored integer is mapped back to an event type through the same converter used
            // on insert.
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
            // A NULL upload_error column reads back as null, mirroring the bindNull on insert.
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
          _cursor.close();
          // release hands the query object back to Room's shared pool, so _statement must not be
          // touched after this.
          _statement.release();
        }
      }
    }, continuation);
  }
}
