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

import com.torvoro.model.internal.BtDevice;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.atomic.AtomicBoolean;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * Room DAO for `bt_device`. It has an insert adapter and a delete adapter keyed on the address.
 */
public final class BtDeviceDao_Impl implements BtDeviceDao {
  public final RoomDatabase database;

  public final EntityInsertionAdapter<BtDevice> insertAdapter;

  public final EntityDeletionOrUpdateAdapter<BtDevice> deleteAdapter;

  public BtDeviceDao_Impl(RoomDatabase __db) {
    this.database = __db;
    this.insertAdapter = new EntityInsertionAdapter(__db) {
      @Override
      public String createQuery() {
        // There is no id column. A row that conflicts with a unique constraint of `bt_device` is
        // replaced instead of the insert failing.
        return "INSERT OR REPLACE INTO `bt_device` (`name`,`address`,`type`,`services`,`connected`) VALUES (?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Object o) {
        // Bind positions 1 to 5 must follow the column order in the INSERT text.
        BtDevice value = (BtDevice) o;
        if (value.getName() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getName());
        }
        if (value.getAddress() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getAddress());
        }
        if (value.getType() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getType());
        }
        if (value.getServices() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getServices());
        }
        final int _tmp;
        // The boolean is stored as 1 or 0. The connected=1 query below relies on exactly this
        // encoding.
        _tmp = value.getConnected() ? 1 : 0;
        stmt.bindLong(5, _tmp);
      }
    };
    // The address is the primary key, so it alone picks the row to delete.
    this.deleteAdapter = new EntityDeletionOrUpdateAdapter<BtDevice>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `bt_device` WHERE `address` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, BtDevice value) {
        stmt.bindString(1, value.getAddress());
      }
    };
    new AtomicBoolean(false);
    new AtomicBoolean(false);
  }

  @Override
  public Object delete(final BtDevice device, Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(database, true, new Callable<Unit>() {
      @Override
      public Unit call() {
        database.beginTransaction();
        try {
          deleteAdapter.handle(device);
          database.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          database.endTransaction();
        }
      }
    }, continuation);
  }

  @Override
  public Object insert(BtDevice device, Continuation continuation) {
    return CoroutinesRoom.execute(database, true, new InsertTask(this, device), continuation);
  }

  @Override
  public Object getConnectedDevices(Continuation<? super List<BtDevice>> continuation) {
    // Matches only rows written with connected true, stored as 1.
    final String _sql = "SELECT * FROM bt_device WHERE connected=1";
    // There are no placeholders, so the argument count is 0.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return CoroutinesRoom.execute(database, false, new Callable<List<BtDevice>>() {
      @Override
      public List<BtDevice> call() {
        Cursor _cursor = DBUtil.query(database, _statement, false, null);
        try {
          int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          int _cursorIndexOfAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "address");
          int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
          int _cursorIndexOfServices = CursorUtil.getColumnIndexOrThrow(_cursor, "services");
          int _cursorIndexOfConnected = CursorUtil.getColumnIndexOrThrow(_cursor, "connected");
          // Sized to the row count. An empty table gives an empty list, never null.
          final List<BtDevice> _result = new ArrayList<BtDevice>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final BtDevice _item;
            final String _tmpName;
            _tmpName = _cursor.getString(_cursorIndexOfName);
            final String _tmpAddress;
            _tmpAddress = _cursor.getString(_cursorIndexOfAddress);
            final String _tmpType;
            _tmpType = _cursor.getString(_cursorIndexOfType);
            final String _tmpServices;
            _tmpServices = _cursor.getString(_cursorIndexOfServices);
            final boolean _tmpConnected;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfConnected);
            // Any nonzero value reads back as true, and 0 reads back as false.
            _tmpConnected = _tmp != 0;
            _item = new BtDevice(_tmpName,_tmpAddress,_tmpType,_tmpServices,_tmpConnected);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
          // Runs even when reading fails, after the cursor is closed.
          _statement.release();
        }
      }
    }, continuation);
  }

  /**
   * Write callback for `BtDeviceDao_Impl.insert`. It returns the Long produced by the insert
   * adapter.
   */
  public static class InsertTask implements Callable<Long> {
    public final BtDeviceDao_Impl dao;

    public final BtDevice device;

    public InsertTask(BtDeviceDao_Impl dao, final BtDevice device) {
      this.dao = dao;
      this.device = device;
    }

    @Override
    public Long call() {
      this.dao.database.beginTransaction();
      try {
        // setTransactionSuccessful() is reached only when the insert does not throw; endTransaction() always runs.
        long _result = this.dao.insertAdapter.insertAndReturnId(this.device);
        this.dao.database.setTransactionSuccessful();
        return Long.valueOf(_result);
      } finally {
        this.dao.database.endTransaction();
      }
    }
  }
}
