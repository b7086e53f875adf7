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

import com.torvoro.model.internal.event.BluetoothEvent;
import com.torvoro.persistence.type.ActionEventTypeConverter;

import java.util.concurrent.Callable;
import java.util.concurrent.atomic.AtomicBoolean;

import kotlin.coroutines.Continuation;
import kotlin.Unit;

/**
 * Room DAO for `bluetooth_event`. The insert and delete adapters are built once per instance and
 * shared by every call.
 */
public final class BluetoothEventDao_Impl implements BluetoothEventDao {
  public final RoomDatabase database;

  public final EntityInsertionAdapter<BluetoothEvent> insertAdapter;

  public final EntityDeletionOrUpdateAdapter<BluetoothEvent> deleteAdapter;

  /**
   * Maps the event type to and from the integer stored in `event_type`. Changing that mapping
   * changes how rows already stored are read back.
   */
  public final ActionEventTypeConverter __actionEventTypeConverter = new ActionEventTypeConverter();

  public BluetoothEventDao_Impl(RoomDatabase __db) {
    this.database = __db;
    insertAdapter = new EntityInsertionAdapter(__db) {
      @Override
      public String createQuery() {
        // `nullif(?, 0)` writes an id of 0 as NULL, so an event not yet saved never stores the
        // literal id 0. Any nonzero id is written as is, and OR REPLACE overwrites the row that
        // conflicts with it instead of failing.
        return "INSERT OR REPLACE INTO `bluetooth_event` (`device_name`,`device_address`,`device_type`,`device_services`,`id`,`event_type`,`torvoro_id`,`created_date`,`upload_date`,`upload_error`,`fail_count`) VALUES (?,?,?,?,nullif(?, 0),?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Object o) {
        // Bind positions 1 to 11 must follow the column order in the INSERT text above. For
        // example, `id` is the fifth column, so it is bound at 5. Reordering either side shifts
        // every later value into the wrong column.
        BluetoothEvent value = (BluetoothEvent) o;
        if (value.getDeviceName() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getDeviceName());
        }
        if (value.getDeviceAddress() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getDeviceAddress());
        }
        if (value.getDeviceType() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getDeviceType());
        }
        if (value.getDeviceServices() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getDeviceServices());
        }
        // The id is always bound, even when it is 0, because the SQL turns 0 into NULL.
        stmt.bindLong(5, value.getId());
        final long _tmp = __actionEventTypeConverter.toTypeId(value.getEventType());
        stmt.bindLong(6, _tmp);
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
    // Deletes by id alone; no other field is compared. An event whose id matches no row deletes
    // nothing.
    deleteAdapter = new EntityDeletionOrUpdateAdapter(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `bluetooth_event` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Object o) {
        stmt.bindLong(1, ((BluetoothEvent) o).getId());
      }
    };
    new AtomicBoolean(false);
  }

  @Override
  public Object findById(final long id, Continuation<? super BluetoothEvent> continuation) {
    // LIMIT 1 with a single bound argument. The argument count passed to acquire must equal the
    // number of placeholders.
    final String _sql = "SELECT * FROM bluetooth_event WHERE id=? LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, id);
    // `false` runs this as a read outside a transaction.
    return CoroutinesRoom.execute(database, false, new Callable<BluetoothEvent>() {
      @Override
      public BluetoothEvent call() {
        // The cursor is not copied, so it has to stay open while the columns are read and be
        // closed in the finally block.
        Cursor _cursor = DBUtil.query(database, _statement, false, null);
        try {
          int _cursorIndexOfDeviceName = CursorUtil.getColumnIndexOrThrow(_cursor, "device_name");
          int _cursorIndexOfDeviceAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "device_address");
          int _cursorIndexOfDeviceType = CursorUtil.getColumnIndexOrThrow(_cursor, "device_type");
          int _cursorIndexOfDeviceServices = CursorUtil.getColumnIndexOrThrow(_cursor, "device_services");
          int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          int _cursorIndexOfEventType = CursorUtil.getColumnIndexOrThrow(_cursor, "event_type");
          int _cursorIndexOfTorvoroId = CursorUtil.getColumnIndexOrThrow(_cursor, "torvoro_id");
          int _cursorIndexOfCreatedDate = CursorUtil.getColumnIndexOrThrow(_cursor, "created_date");
          int _cursorIndexOfUploadDate = CursorUtil.getColumnIndexOrThrow(_cursor, "upload_date");
          int _cursorIndexOfUploadError = CursorUtil.getColumnIndexOrThrow(_cursor, "upload_error");
          int _cursorIndexOfFailCount = CursorUtil.getColumnIndexOrThrow(_cursor, "fail_count");
          final BluetoothEvent _result;
          // When no row matches, the result is null rather than an exception.
          if (_cursor.moveToFirst()) {
            // The constructor takes only the four device columns. The shared event fields are
            // filled in through setters afterwards.
            _result = new BluetoothEvent(_cursor.getString(_cursorIndexOfDeviceName), _cursor.getString(_cursorIndexOfDeviceAddress), _cursor.getString(_cursorIndexOfDeviceType), _cursor.getString(_cursorIndexOfDeviceServices));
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
          // Runs even when reading the cursor throws, so the statement is finished with on every
          // path.
          _statement.release();
        }
      }
    }, continuation);
  }

  @Override
  public Object insert(BluetoothEvent event, Continuation continuation) {
    // `true` marks this as a write run inside a transaction.
    return CoroutinesRoom.execute(database, true, new InsertTask(this, event), continuation);
  }

  @Override
  public Object delete(BluetoothEvent event, Continuation continuation) {
    return CoroutinesRoom.execute(database, true, new DeleteTask(this, event), continuation);
  }

  /**
   * Write callback for `BluetoothEventDao_Impl.insert`. It returns the Long produced by the insert
   * adapter.
   */
  public static class InsertTask implements Callable<Long> {
    public final BluetoothEventDao_Impl dao;

    public final BluetoothEvent event;

    public InsertTask(BluetoothEventDao_Impl dao, final BluetoothEvent event) {
      this.dao = dao;
      this.event = event;
    }

    @Override
    public Long call() {
      this.dao.database.beginTransaction();
      try {
        // setTransactionSuccessful() is reached only if the insert does not throw; endTransaction() in the finally block runs in every
        // case.
        long _result = this.dao.insertAdapter.insertAndReturnId(this.event);
        this.dao.database.setTransactionSuccessful();
        return Long.valueOf(_result);
      } finally {
        this.dao.database.endTransaction();
      }
    }
  }

  /**
   * Delete callback for `BluetoothEventDao_Impl.delete`. It returns Unit because the caller gets no
   * result.
   */
  public static class DeleteTask implements Callable<Unit> {
    public final BluetoothEventDao_Impl dao;

    public final BluetoothEvent event;

    public DeleteTask(BluetoothEventDao_Impl dao, final BluetoothEvent event) {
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
