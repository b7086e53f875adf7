/*
 * Persists BarcodeEvent objects in the barcode_event table. The constructor prepares an
 * insert-or-replace adapter and a delete-by-id adapter over the same database, and findById maps
 * one row back into a BarcodeEvent, with the barcode data and additional content as constructor
 * arguments. Each operation runs as a Callable under CoroutinesRoom.execute, writes with the
 * transaction flag set and the read without it. A converter owned by this DAO stores the event
 * type as a number and restores it on read.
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

import com.torvoro.model.internal.event.BarcodeEvent;
import com.torvoro.persistence.type.ActionEventTypeConverter;

import java.util.concurrent.Callable;
import java.util.concurrent.atomic.AtomicBoolean;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

public final class BarcodeEventDao_Impl implements BarcodeEventDao {
  /**
   * All statements and transactions here go through this database, shared by both adapters and the
   * query.
   */
  public final RoomDatabase __db;

  /**
   * Reused across insert calls; it supplies the SQL from createQuery and fills values with bind.
   */
  public final EntityInsertionAdapter<BarcodeEvent> __insertionAdapterOfBarcodeEvent;

  public final EntityDeletionOrUpdateAdapter<BarcodeEvent> __deletionAdapterOfBarcodeEvent;

  /**
   * The same instance encodes the event type in bind and decodes it in findById.
   */
  public final ActionEventTypeConverter __actionEventTypeConverter = new ActionEventTypeConverter();

  public BarcodeEventDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfBarcodeEvent = new EntityInsertionAdapter<BarcodeEvent>(__db) {
      @Override
      public String createQuery() {
        // Bind positions follow this column order: barcode_data 1, barcode_additional_content 2,
        // id 3, up to fail_count at 9. nullif turns a bound id of 0 into NULL, while a nonzero id
        // such as 15 is written unchanged and OR REPLACE swaps out a row that conflicts with it.
        return "INSERT OR REPLACE INTO `barcode_event` (`barcode_data`,`barcode_additional_content`,`id`,`event_type`,`torvoro_id`,`created_date`,`upload_date`,`upload_error`,`fail_count`) VALUES (?,?,nullif(?, 0),?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, BarcodeEvent value) {
        // getData feeds barcode_data and getAdditionalContent feeds barcode_additional_content, so
        // field and column names differ; bindString rejects null, hence the bindNull branches.
        if (value.getData() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getData());
        }
        if (value.getAdditionalContent() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getAdditionalContent());
        }
        stmt.bindLong(3, value.getId());
        final long _tmp;
        // The long from toTypeId is stored here and read back with getInt in findById, so a type
        // id must stay within int range to survive the round trip.
        _tmp = __actionEventTypeConverter.toTypeId(value.getEventType());
        stmt.bindLong(4, _tmp);
        // Numeric fields are bound directly, with no null checks.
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
    this.__deletionAdapterOfBarcodeEvent = new EntityDeletionOrUpdateAdapter<BarcodeEvent>(__db) {
      @Override
      public String createQuery() {
        // Matches rows by id only, so two events with the same id delete the same row.
        return "DELETE FROM `barcode_event` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, BarcodeEvent value) {
        stmt.bindLong(1, value.getId());
      }
    };
    new AtomicBoolean(false);
  }

  /**
   * Returns the barcode event with the given id, or null if there is none. The statement is taken
   * from the pool and bound here, then released in the Callable's finally, so each Callable serves
   * exactly one call.
   */
  @Override
  public Object findById(final long id, final Continuation<? super BarcodeEvent> continuation) {
    final String _sql = "SELECT * FROM barcode_event WHERE id=? LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, id);
    final Callable<BarcodeEvent> _callable = new Callable<BarcodeEvent>() {
      @Override
      public BarcodeEvent call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Column names are resolved to indexes before reading; getColumnIndexOrThrow stops with
          // an exception if a name such as barcode_data is absent.
          final int _cursorIndexOfData = CursorUtil.getColumnIndexOrThrow(_cursor, "barcode_data");
          final int _cursorIndexOfAdditionalContent = CursorUtil.getColumnIndexOrThrow(_cursor, "barcode_additional_content");
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfEventType = CursorUtil.getColumnIndexOrThrow(_cursor, "event_type");
          final int _cursorIndexOfTorvoroId = CursorUtil.getColumnIndexOrThrow(_cursor, "torvoro_id");
          final int _cursorIndexOfCreatedDate = CursorUtil.getColumnIndexOrThrow(_cursor, "created_date");
          final int _cursorIndexOfUploadDate = CursorUtil.getColumnIndexOrThrow(_cursor, "upload_date");
          final int _cursorIndexOfUploadError = CursorUtil.getColumnIndexOrThrow(_cursor, "upload_error");
          final int _cursorIndexOfFailCount = CursorUtil.getColumnIndexOrThrow(_cursor, "fail_count");
          final BarcodeEvent _result;
          // LIMIT 1 yields at most one row; if there is none, moveToFirst returns false and the
          // method yields null.
          if(_cursor.moveToFirst()) {
            final String _tmpData;
            _tmpData = _cursor.getString(_cursorIndexOfData);
            final String _tmpAdditionalContent;
            _tmpAdditionalContent = _cursor.getString(_cursorIndexOfAdditionalContent);
            // Data and additional content are passed to the constructor, and a NULL in either
            // column arrives as a null string.
            _result = new BarcodeEvent(_tmpData,_tmpAdditionalContent);
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            _result.setId(_tmpId);
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfEventType);
            // Decodes the stored number with the same converter that encoded it in bind.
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
          // Both cleanups run on success and on failure, so the cursor is never left open.
          _cursor.close();
          _statement.release();
        }
      }
    };
    // false: this read does not need a transaction.
    return CoroutinesRoom.execute(__db, false, _callable, continuation);
  }

  /**
   * Stores the barcode event with insert-or-replace and yields the row id from insertAndReturnId,
   * which is -1 when SQLite reports the insert as failed.
   */
  @Override
  public Object insert(final BarcodeEvent value, final Continuation<? super Long> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Long>() {
      @Override
      public Long call() throws Exception {
        // The transaction wraps the single insert so it commits only after the adapter call
        // returns.
        __db.beginTransaction();
        try {
          final Long _result = __insertionAdapterOfBarcodeEvent.insertAndReturnId(value);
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
   * Removes the row with the target's id; when none exists the call still finishes with Unit,
   * because the count handle returns is not checked.
   */
  @Override
  public Object delete(final BarcodeEvent target, final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          __deletionAdapterOfBarcodeEvent.handle(target);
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
