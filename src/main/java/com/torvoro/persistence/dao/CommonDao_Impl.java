package com.torvoro.persistence.dao;

import androidx.room.util.CursorUtil;
import android.database.Cursor;

import androidx.lifecycle.LiveData;
import androidx.room.CoroutinesRoom;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.DBUtil;

import com.torvoro.model.internal.event.SimpleEvent;
import com.torvoro.persistence.type.ActionEventTypeConverter;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.coroutines.Continuation;

/**
 * Reads events from fifteen per-type tables that share the columns id, event_type, torvoro_id,
 * created_date, upload_date, upload_error and fail_count. Every query here lists the same fifteen
 * tables, so a new event table has to be added to each SQL string, to both invalidation lists and
 * to the bind count in existsById.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class CommonDao_Impl implements CommonDao {
  // Runs every query and supplies the invalidation tracker behind the LiveData results.
  public final RoomDatabase __db;

  // One converter instance is shared by all queries, for the event_type column only.
  public final ActionEventTypeConverter __actionEventTypeConverter = new ActionEventTypeConverter();

  // The database passed in must contain all fifteen event tables, or the first query fails at
  // runtime.
  public CommonDao_Impl(RoomDatabase __db) {
    this.__db = __db;
  }

  // Tells whether any of the fifteen tables has a row with this torvoro_id; the type of the
  // event does not matter.
  @Override
  public Object existsById(final int id, Continuation<? super Boolean> continuation) {
    // There is one placeholder per table. UNION ALL keeps duplicates, which is harmless here
    // because EXISTS only asks whether at least one row matched.
    final String _sql = "\n"
            + "    SELECT EXISTS(\n"
            + "        SELECT torvoro_id FROM action_button_event WHERE torvoro_id=?\n"
            + "        UNION ALL\n"
            + "        SELECT torvoro_id FROM alarm_event WHERE torvoro_id=?\n"
            + "        UNION ALL\n"
            + "        SELECT torvoro_id FROM barcode_event WHERE torvoro_id=?\n"
            + "        UNION ALL\n"
            + "        SELECT torvoro_id FROM bluetooth_event WHERE torvoro_id=?\n"
            + "        UNION ALL\n"
            + "        SELECT torvoro_id FROM call_event WHERE torvoro_id=?\n"
            + "        UNION ALL\n"
            + "        SELECT torvoro_id FROM gps_event WHERE torvoro_id=?\n"
            + "        UNION ALL\n"
            + "        SELECT torvoro_id FROM notification_event WHERE torvoro_id=?\n"
            + "        UNION ALL\n"
            + "        SELECT torvoro_id FROM photo_taken_event WHERE torvoro_id=?\n"
            + "        UNION ALL\n"
            + "        SELECT torvoro_id FROM ringmode_event WHERE torvoro_id=?\n"
            + "        UNION ALL\n"
            + "        SELECT torvoro_id FROM share_event WHERE torvoro_id=?\n"
            + "        UNION ALL\n"
            + "        SELECT torvoro_id FROM simple_event WHERE torvoro_id=?\n"
            + "        UNION ALL\n"
            + "        SELECT torvoro_id FROM sms_event WHERE torvoro_id=?\n"
            + "        UNION ALL\n"
            + "        SELECT torvoro_id FROM stats_event WHERE torvoro_id=?\n"
            + "        UNION ALL\n"
            + "        SELECT torvoro_id FROM web_event WHERE torvoro_id=?\n"
            + "        UNION ALL\n"
            + "        SELECT torvoro_id FROM wifi_event WHERE torvoro_id=?\n"
            + "    )\n"
            + "";
    // The 15 must equal the number of ? marks in the SQL. Adding a table without raising it leaves
    // a placeholder unbound or binds past the end.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 15);
    // Placeholders are 1-based, so indices 1 to 15 each get the same id, one per subquery.
    int _argIndex = 1;
    _statement.bindLong(_argIndex, id);
    _argIndex = 2;
    _statement.bindLong(_argIndex, id);
    _argIndex = 3;
    _statement.bindLong(_argIndex, id);
    _argIndex = 4;
    _statement.bindLong(_argIndex, id);
    _argIndex = 5;
    _statement.bindLong(_argIndex, id);
    _argIndex = 6;
    _statement.bindLong(_argIndex, id);
    _argIndex = 7;
    _statement.bindLong(_argIndex, id);
    _argIndex = 8;
    _statement.bindLong(_argIndex, id);
    _argIndex = 9;
    _statement.bindLong(_argIndex, id);
    _argIndex = 10;
    _statement.bindLong(_argIndex, id);
    _argIndex = 11;
    _statement.bindLong(_argIndex, id);
    _argIndex = 12;
    _statement.bindLong(_argIndex, id);
    _argIndex = 13;
    _statement.bindLong(_argIndex, id);
    _argIndex = 14;
    _statement.bindLong(_argIndex, id);
    _argIndex = 15;
    _statement.bindLong(_argIndex, id);
    // The false means the read runs without opening a transaction.
    return CoroutinesRoom.execute(__db, false, new Callable<Boolean>() {
      @Override
      public Boolean call() throws Exception {
        // The same cursor read as in the other methods; here it returns a single column holding
        // the EXISTS value.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final Boolean _result;
          // SQL EXISTS yields one row of 0 or 1, so this normally takes the first branch. A
          // missing row or a NULL value is returned as null rather than false.
          if(_cursor.moveToFirst()) {
            final Integer _tmp;
            if (_cursor.isNull(0)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getInt(0);
            }
            // Any non-zero value counts as true, e.g. 1 gives true and 0 gives false.
            _result = _tmp == null ? null : _tmp != 0;
          } else {
            _result = null;
          }
          return _result;
        } finally {
          // The cursor is closed before the statement is handed back. Both run in finally, so they
          // happen even when reading throws.
          _cursor.close();
          _statement.release();
        }
      }
    }, continuation);
  }

  // One-shot read of the rows that observeRecentEvents watches: event_type below 1000 and
  // upload_date 0 or less, newest created_date first.
  @Override
  public Object getRecentEvents(Continuation<? super List<SimpleEvent>> continuation) {
    // The same filter is repeated in every branch. For example, a row with event_type 5 and
    // upload_date 0 is included, while event_type 5 with upload_date 1700 or event_type 1000 are
    // not. ORDER BY sorts the whole union, not only the last branch.
    final String _sql = "\n"
            + "    SELECT id,event_type,torvoro_id,created_date,upload_date,upload_error,fail_count \n"
            + "        FROM action_button_event WHERE event_type<1000 AND upload_date<=0\n"
            + "    UNION ALL\n"
            + "    SELECT id,event_type,torvoro_id,created_date,upload_date,upload_error,fail_count \n"
            + "        FROM alarm_event WHERE event_type<1000 AND upload_date<=0\n"
            + "    UNION ALL\n"
            + "    SELECT id,event_type,torvoro_id,created_date,upload_date,upload_error,fail_count \n"
            + "        FROM barcode_event WHERE event_type<1000 AND upload_date<=0\n"
            + "    UNION ALL\n"
            + "    SELECT id,event_type,torvoro_id,created_date,upload_date,upload_error,fail_count \n"
            + "        FROM bluetooth_event WHERE event_type<1000 AND upload_date<=0\n"
            + "    UNION ALL\n"
            + "    SELECT id,event_type,torvoro_id,created_date,upload_date,upload_error,fail_count \n"
            + "        FROM call_event WHERE event_type<1000 AND upload_date<=0\n"
            + "    UNION ALL\n"
            + "    SELECT id,event_type,torvoro_id,created_date,upload_date,upload_error,fail_count \n"
            + "        FROM gps_event WHERE event_type<1000 AND upload_date<=0\n"
            + "    UNION ALL\n"
            + "    SELECT id,event_type,torvoro_id,created_date,upload_date,upload_error,fail_count \n"
            + "        FROM notification_event WHERE event_type<1000 AND upload_date<=0\n"
            + "    UNION ALL\n"
            + "    SELECT id,event_type,torvoro_id,created_date,upload_date,upload_error,fail_count \n"
            + "        FROM photo_taken_event WHERE event_type<1000 AND upload_date<=0\n"
            + "    UNION ALL\n"
            + "    SELECT id,event_type,torvoro_id,created_date,upload_date,upload_error,fail_count \n"
            + "        FROM ringmode_event WHERE event_type<1000 AND upload_date<=0\n"
            + "    UNION ALL\n"
            + "    SELECT id,event_type,torvoro_id,created_date,upload_date,upload_error,fail_count \n"
            + "        FROM share_event WHERE event_type<1000 AND upload_date<=0\n"
            + "    UNION ALL\n"
            + "    SELECT id,event_type,torvoro_id,created_date,upload_date,upload_error,fail_count \n"
            + "        FROM simple_event WHERE event_type<1000 AND upload_date<=0\n"
            + "    UNION ALL\n"
            + "    SELECT id,event_type,torvoro_id,created_date,upload_date,upload_error,fail_count \n"
            + "        FROM sms_event WHERE event_type<1000 AND upload_date<=0\n"
            + "    UNION ALL\n"
            + "    SELECT id,event_type,torvoro_id,created_date,upload_date,upload_error,fail_count \n"
            + "        FROM stats_event WHERE event_type<1000 AND upload_date<=0\n"
            + "    UNION ALL\n"
            + "    SELECT id,event_type,torvoro_id,created_date,upload_date,upload_error,fail_count \n"
            + "        FROM web_event WHERE event_type<1000 AND upload_date<=0\n"
            + "    UNION ALL\n"
            + "    SELECT id,event_type,torvoro_id,created_date,upload_date,upload_error,fail_count \n"
            + "        FROM wifi_event WHERE event_type<1000 AND upload_date<=0\n"
            + "    ORDER BY created_date DESC\n"
            + "";
    // There are no placeholders, so the argument count is 0. The bind count has to rise if a ? is
    // ever added.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Each call builds a new statement and gives it back in finally, so no statement outlives one
    // execution.
    return CoroutinesRoom.execute(__db, false, new Callable<List<SimpleEvent>>() {
      @Override
      public List<SimpleEvent> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Columns are looked up by name, so changing the column order in the SELECT does not
          // break the reads below. Renaming a column does.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfEventType = CursorUtil.getColumnIndexOrThrow(_cursor, "event_type");
          final int _cursorIndexOfTorvoroId = CursorUtil.getColumnIndexOrThrow(_cursor, "torvoro_id");
          final int _cursorIndexOfCreatedDate = CursorUtil.getColumnIndexOrThrow(_cursor, "created_date");
          final int _cursorIndexOfUploadDate = CursorUtil.getColumnIndexOrThrow(_cursor, "upload_date");
          final int _cursorIndexOfUploadError = CursorUtil.getColumnIndexOrThrow(_cursor, "upload_error");
          final int _cursorIndexOfFailCount = CursorUtil.getColumnIndexOrThrow(_cursor, "fail_count");
          // Sized from the row count so the list does not regrow. An empty union gives an empty
          // list, never null.
          final List<SimpleEvent> _result = new ArrayList<SimpleEvent>(_cursor.getCount());
          // Rows from different tables are mixed, so id alone does not say which table a row came
          // from.
          while(_cursor.moveToNext()) {
            final SimpleEvent _item;
            _item = new SimpleEvent();
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            _item.setId(_tmpId);
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfEventType);
            // event_type is stored as an int and converted here. The 1000 threshold in the SQL is
            // applied to the stored int, not to the converted value.
            _item.setEventType(__actionEventTypeConverter.fromTypeId(_tmp));
            final int _tmpTorvoroId;
            _tmpTorvoroId = _cursor.getInt(_cursorIndexOfTorvoroId);
            _item.setTorvoroId(_tmpTorvoroId);
            final long _tmpCreatedDate;
            _tmpCreatedDate = _cursor.getLong(_cursorIndexOfCreatedDate);
            _item.setCreatedDate(_tmpCreatedDate);
            final long _tmpUploadDate;
            _tmpUploadDate = _cursor.getLong(_cursorIndexOfUploadDate);
            _item.setUploadDate(_tmpUploadDate);
            final String _tmpUploadError;
            _tmpUploadError = _cursor.getString(_cursorIndexOfUploadError);
            _item.setUploadError(_tmpUploadError);
            final int _tmpFailCount;
            _tmpFailCount = _cursor.getInt(_cursorIndexOfFailCount);
            _item.setFailCount(_tmpFailCount);
            _result.add(_item);
          }
          return _result;
        } finally {
          // Closed and released in finally, so both happen on the exception path too.
          _cursor.close();
          _statement.release();
        }
      }
    }, continuation);
  }

  // Live version of getRecentEvents, with the same SQL and mapping. The list is produced again
  // whenever one of the listed tables changes.
  @Override
  public LiveData<List<SimpleEvent>> observeRecentEvents() {
    // Must stay the same as the SQL in getRecentEvents, or the one-shot and live results will
    // disagree.
    final String _sql = "\n"
            + "    SELECT id,event_type,torvoro_id,created_date,upload_date,upload_error,fail_count \n"
            + "        FROM action_button_event WHERE event_type<1000 AND upload_date<=0\n"
            + "    UNION ALL\n"
            + "    SELECT id,event_type,torvoro_id,created_date,upload_date,upload_error,fail_count \n"
            + "        FROM alarm_event WHERE event_type<1000 AND upload_date<=0\n"
            + "    UNION ALL\n"
            + "    SELECT id,event_type,torvoro_id,created_date,upload_date,upload_error,fail_count \n"
            + "        FROM barcode_event WHERE event_type<1000 AND upload_date<=0\n"
            + "    UNION ALL\n"
            + "    SELECT id,event_type,torvoro_id,created_date,upload_date,upload_error,fail_count \n"
            + "        FROM bluetooth_event WHERE event_type<1000 AND upload_date<=0\n"
            + "    UNION ALL\n"
            + "    SELECT id,event_type,torvoro_id,created_date,upload_date,upload_error,fail_count \n"
            + "        FROM call_event WHERE event_type<1000 AND upload_date<=0\n"
            + "    UNION ALL\n"
            + "    SELECT id,event_type,torvoro_id,created_date,upload_date,upload_error,fail_count \n"
            + "        FROM gps_event WHERE event_type<1000 AND upload_date<=0\n"
            + "    UNION ALL\n"
            + "    SELECT id,event_type,torvoro_id,created_date,upload_date,upload_error,fail_count \n"
            + "        FROM notification_event WHERE event_type<1000 AND upload_date<=0\n"
            + "    UNION ALL\n"
            + "    SELECT id,event_type,torvoro_id,created_date,upload_date,upload_error,fail_count \n"
            + "        FROM photo_taken_event WHERE event_type<1000 AND upload_date<=0\n"
            + "    UNION ALL\n"
            + "    SELECT id,event_type,torvoro_id,created_date,upload_date,upload_error,fail_count \n"
            + "        FROM ringmode_event WHERE event_type<1000 AND upload_date<=0\n"
            + "    UNION ALL\n"
            + "    SELECT id,event_type,torvoro_id,created_date,upload_date,upload_error,fail_count \n"
            + "        FROM share_event WHERE event_type<1000 AND upload_date<=0\n"
            + "    UNION ALL\n"
            + "    SELECT id,event_type,torvoro_id,created_date,upload_date,upload_error,fail_count \n"
            + "        FROM simple_event WHERE event_type<1000 AND upload_date<=0\n"
            + "    UNION ALL\n"
            + "    SELECT id,event_type,torvoro_id,created_date,upload_date,upload_error,fail_count \n"
            + "        FROM sms_event WHERE event_type<1000 AND upload_date<=0\n"
            + "    UNION ALL\n"
            + "    SELECT id,event_type,torvoro_id,created_date,upload_date,upload_error,fail_count \n"
            + "        FROM stats_event WHERE event_type<1000 AND upload_date<=0\n"
            + "    UNION ALL\n"
            + "    SELECT id,event_type,torvoro_id,created_date,upload_date,upload_error,fail_count \n"
            + "        FROM web_event WHERE event_type<1000 AND upload_date<=0\n"
            + "    UNION ALL\n"
            + "    SELECT id,event_type,torvoro_id,created_date,upload_date,upload_error,fail_count \n"
            + "        FROM wifi_event WHERE event_type<1000 AND upload_date<=0\n"
            + "    ORDER BY created_date DESC\n"
            + "";
    // This statement is kept for as long as the LiveData exists, because call() runs again on
    // every invalidation.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // These names must cover every table in the FROM clauses. A write to a table left out of this
    // list would not refresh observers. The false means call() runs without a transaction.
    return __db.getInvalidationTracker().createLiveData(new String[]{"action_button_event",
          "alarm_event",
          "barcode_event",
          "bluetooth_event",
          "call_event",
          "gps_event",
          "notification_event",
          "photo_taken_event",
          "ringmode_event",
          "share_event",
          "simple_event",
          "sms_event",
          "stats_event",
          "web_event",
          "wifi_event"}, false, new Callable<List<SimpleEvent>>() {
      @Override
      public List<SimpleEvent> call() throws Exception {
        // Each invalidation reuses the same statement and opens a new cursor.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfEventType = CursorUtil.getColumnIndexOrThrow(_cursor, "event_type");
          final int _cursorIndexOfTorvoroId = CursorUtil.getColumnIndexOrThrow(_cursor, "torvoro_id");
          final int _cursorIndexOfCreatedDate = CursorUtil.getColumnIndexOrThrow(_cursor, "created_date");
          final int _cursorIndexOfUploadDate = CursorUtil.getColumnIndexOrThrow(_cursor, "upload_date");
          final int _cursorIndexOfUploadError = CursorUtil.getColumnIndexOrThrow(_cursor, "upload_error");
          final int _cursorIndexOfFailCount = CursorUtil.getColumnIndexOrThrow(_cursor, "fail_count");
          final List<SimpleEvent> _result = new ArrayList<SimpleEvent>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final SimpleEvent _item;
            _item = new SimpleEvent();
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            _item.setId(_tmpId);
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfEventType);
            _item.setEventType(__actionEventTypeConverter.fromTypeId(_tmp));
            final int _tmpTorvoroId;
            _tmpTorvoroId = _cursor.getInt(_cursorIndexOfTorvoroId);
            _item.setTorvoroId(_tmpTorvoroId);
            final long _tmpCreatedDate;
            _tmpCreatedDate = _cursor.getLong(_cursorIndexOfCreatedDate);
            _item.setCreatedDate(_tmpCreatedDate);
            final long _tmpUploadDate;
            _tmpUploadDate = _cursor.getLong(_cursorIndexOfUploadDate);
            _item.setUploadDate(_tmpUploadDate);
            final String _tmpUploadError;
            _tmpUploadError = _cursor.getString(_cursorIndexOfUploadError);
            _item.setUploadError(_tmpUploadError);
            final int _tmpFailCount;
            _tmpFailCount = _cursor.getInt(_cursorIndexOfFailCount);
            _item.setFailCount(_tmpFailCount);
            _result.add(_item);
          }
          return _result;
        } finally {
          // Only the cursor is closed per run. The statement is still needed for the next rerun,
          // so its y() call is deferred to finalize.
          _cursor.close();
        }
      }

      // Runs only when the callable is garbage-collected, which is the first point at which no
      // rerun can need the statement any more.
      @Override
      public void finalize() {
        _statement.release();
      }
    });
  }

  // Live list of every row that observeRecentEvents leaves out, newest created_date first.
  @Override
  public LiveData<List<SimpleEvent>> observeAllEvents() {
    // This filter is the exact complement of the recent filter when the columns are non-null. For
    // example, event_type 5 with upload_date 1700 and event_type 1000 with upload_date 0 both
    // appear here. A row with event_type below 1000 and a NULL upload_date matches neither query.
    final String _sql = "\n"
            + "    SELECT id,event_type,torvoro_id,created_date,upload_date,upload_error,fail_count \n"
            + "        FROM action_button_event WHERE (event_type<1000 AND upload_date>0) OR event_type>=1000\n"
            + "    UNION ALL\n"
            + "    SELECT id,event_type,torvoro_id,created_date,upload_date,upload_error,fail_count \n"
            + "        FROM alarm_event WHERE (event_type<1000 AND upload_date>0) OR event_type>=1000\n"
            + "    UNION ALL\n"
            + "    SELECT id,event_type,torvoro_id,created_date,upload_date,upload_error,fail_count \n"
            + "        FROM barcode_event WHERE (event_type<1000 AND upload_date>0) OR event_type>=1000\n"
            + "    UNION ALL\n"
            + "    SELECT id,event_type,torvoro_id,created_date,upload_date,upload_error,fail_count \n"
            + "        FROM bluetooth_event WHERE (event_type<1000 AND upload_date>0) OR event_type>=1000\n"
            + "    UNION ALL\n"
            + "    SELECT id,event_type,torvoro_id,created_date,upload_date,upload_error,fail_count \n"
            + "        FROM call_event WHERE (event_type<1000 AND upload_date>0) OR event_type>=1000\n"
            + "    UNION ALL\n"
            + "    SELECT id,event_type,torvoro_id,created_date,upload_date,upload_error,fail_count \n"
            + "        FROM gps_event WHERE (event_type<1000 AND upload_date>0) OR event_type>=1000\n"
            + "    UNION ALL\n"
            + "    SELECT id,event_type,torvoro_id,created_date,upload_date,upload_error,fail_count \n"
            + "        FROM notification_event WHERE (event_type<1000 AND upload_date>0) OR event_type>=1000\n"
            + "    UNION ALL\n"
            + "    SELECT id,event_type,torvoro_id,created_date,upload_date,upload_error,fail_count \n"
            + "        FROM photo_taken_event WHERE (event_type<1000 AND upload_date>0) OR event_type>=1000\n"
            + "    UNION ALL\n"
            + "    SELECT id,event_type,torvoro_id,created_date,upload_date,upload_error,fail_count \n"
            + "        FROM ringmode_event WHERE (event_type<1000 AND upload_date>0) OR event_type>=1000\n"
            + "    UNION ALL\n"
            + "    SELECT id,event_type,torvoro_id,created_date,upload_date,upload_error,fail_count \n"
            + "        FROM share_event WHERE (event_type<1000 AND upload_date>0) OR event_type>=1000\n"
            + "    UNION ALL\n"
            + "    SELECT id,event_type,torvoro_id,created_date,upload_date,upload_error,fail_count \n"
            + "        FROM simple_event WHERE (event_type<1000 AND upload_date>0) OR event_type>=1000\n"
            + "    UNION ALL\n"
            + "    SELECT id,event_type,torvoro_id,created_date,upload_date,upload_error,fail_count \n"
            + "        FROM sms_event WHERE (event_type<1000 AND upload_date>0) OR event_type>=1000\n"
            + "    UNION ALL\n"
            + "    SELECT id,event_type,torvoro_id,created_date,upload_date,upload_error,fail_count \n"
            + "        FROM stats_event WHERE (event_type<1000 AND upload_date>0) OR event_type>=1000\n"
            + "    UNION ALL\n"
            + "    SELECT id,event_type,torvoro_id,created_date,upload_date,upload_error,fail_count \n"
            + "        FROM web_event WHERE (event_type<1000 AND upload_date>0) OR event_type>=1000\n"
            + "    UNION ALL\n"
            + "    SELECT id,event_type,torvoro_id,created_date,upload_date,upload_error,fail_count \n"
            + "        FROM wifi_event WHERE (event_type<1000 AND upload_date>0) OR event_type>=1000\n"
            + "    ORDER BY created_date DESC\n"
            + "";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Same table list as observeRecentEvents. A table added to the SQL must be added here as well.
    return __db.getInvalidationTracker().createLiveData(new String[]{"action_button_event",
          "alarm_event",
          "barcode_event",
          "bluetooth_event",
          "call_event",
          "gps_event",
          "notification_event",
          "photo_taken_event",
          "ringmode_event",
          "share_event",
          "simple_event",
          "sms_event",
          "stats_event",
          "web_event",
          "wifi_event"}, false, new Callable<List<SimpleEvent>>() {
      @Override
      public List<SimpleEvent> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfEventType = CursorUtil.getColumnIndexOrThrow(_cursor, "event_type");
          final int _cursorIndexOfTorvoroId = CursorUtil.getColumnIndexOrThrow(_cursor, "torvoro_id");
          final int _cursorIndexOfCreatedDate = CursorUtil.getColumnIndexOrThrow(_cursor, "created_date");
          final int _cursorIndexOfUploadDate = CursorUtil.getColumnIndexOrThrow(_cursor, "upload_date");
          final int _cursorIndexOfUploadError = CursorUtil.getColumnIndexOrThrow(_cursor, "upload_error");
          final int _cursorIndexOfFailCount = CursorUtil.getColumnIndexOrThrow(_cursor, "fail_count");
          final List<SimpleEvent> _result = new ArrayList<SimpleEvent>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final SimpleEvent _item;
            _item = new SimpleEvent();
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            _item.setId(_tmpId);
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfEventType);
            _item.setEventType(__actionEventTypeConverter.fromTypeId(_tmp));
            final int _tmpTorvoroId;
            _tmpTorvoroId = _cursor.getInt(_cursorIndexOfTorvoroId);
            _item.setTorvoroId(_tmpTorvoroId);
            final long _tmpCreatedDate;
            _tmpCreatedDate = _cursor.getLong(_cursorIndexOfCreatedDate);
            _item.setCreatedDate(_tmpCreatedDate);
            final long _tmpUploadDate;
            _tmpUploadDate = _cursor.getLong(_cursorIndexOfUploadDate);
            _item.setUploadDate(_tmpUploadDate);
            final String _tmpUploadError;
            _tmpUploadError = _cursor.getString(_cursorIndexOfUploadError);
            _item.setUploadError(_tmpUploadError);
            final int _tmpFailCount;
            _tmpFailCount = _cursor.getInt(_cursorIndexOfFailCount);
            _item.setFailCount(_tmpFailCount);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // Same deferred y() call as in observeRecentEvents, since call() may run many times on one
      // statement.
      @Override
      public void finalize() {
        _statement.release();
      }
    });
  }

  // Every row of every table with no filter, newest first. For non-null columns this is the recent
  // set plus the observeAllEvents set.
  @Override
  public Object getAllEvents(Continuation<? super List<SimpleEvent>> continuation) {
    // Without a WHERE clause the cost grows with all stored events. UNION ALL keeps every row,
    // even when two tables hold the same torvoro_id.
    final String _sql = "\n"
            + "    SELECT id,event_type,torvoro_id,created_date,upload_date,upload_error,fail_count \n"
            + "        FROM action_button_event \n"
            + "    UNION ALL\n"
            + "    SELECT id,event_type,torvoro_id,created_date,upload_date,upload_error,fail_count \n"
            + "        FROM alarm_event \n"
            + "    UNION ALL\n"
            + "    SELECT id,event_type,torvoro_id,created_date,upload_date,upload_error,fail_count \n"
            + "        FROM barcode_event \n"
            + "    UNION ALL\n"
            + "    SELECT id,event_type,torvoro_id,created_date,upload_date,upload_error,fail_count \n"
            + "        FROM bluetooth_event \n"
            + "    UNION ALL\n"
            + "    SELECT id,event_type,torvoro_id,created_date,upload_date,upload_error,fail_count \n"
            + "        FROM call_event \n"
            + "    UNION ALL\n"
            + "    SELECT id,event_type,torvoro_id,created_date,upload_date,upload_error,fail_count \n"
            + "        FROM gps_event \n"
            + "    UNION ALL\n"
            + "    SELECT id,event_type,torvoro_id,created_date,upload_date,upload_error,fail_count \n"
            + "        FROM notification_event \n"
            + "    UNION ALL\n"
            + "    SELECT id,event_type,torvoro_id,created_date,upload_date,upload_error,fail_count \n"
            + "        FROM photo_taken_event \n"
            + "    UNION ALL\n"
            + "    SELECT id,event_type,torvoro_id,created_date,upload_date,upload_error,fail_count \n"
            + "        FROM ringmode_event \n"
            + "    UNION ALL\n"
            + "    SELECT id,event_type,torvoro_id,created_date,upload_date,upload_error,fail_count \n"
            + "        FROM share_event \n"
            + "    UNION ALL\n"
            + "    SELECT id,event_type,torvoro_id,created_date,upload_date,upload_error,fail_count \n"
            + "        FROM simple_event \n"
            + "    UNION ALL\n"
            + "    SELECT id,event_type,torvoro_id,created_date,upload_date,upload_error,fail_count \n"
            + "        FROM sms_event \n"
            + "    UNION ALL\n"
            + "    SELECT id,event_type,torvoro_id,created_date,upload_date,upload_error,fail_count \n"
            + "        FROM stats_event \n"
            + "    UNION ALL\n"
            + "    SELECT id,event_type,torvoro_id,created_date,upload_date,upload_error,fail_count \n"
            + "        FROM web_event \n"
            + "    UNION ALL\n"
            + "    SELECT id,event_type,torvoro_id,created_date,upload_date,upload_error,fail_count \n"
            + "        FROM wifi_event \n"
            + "    ORDER BY created_date DESC\n"
            + "";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return CoroutinesRoom.execute(__db, false, new Callable<List<SimpleEvent>>() {
      @Override
      public List<SimpleEvent> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfEventType = CursorUtil.getColumnIndexOrThrow(_cursor, "event_type");
          final int _cursorIndexOfTorvoroId = CursorUtil.getColumnIndexOrThrow(_cursor, "torvoro_id");
          final int _cursorIndexOfCreatedDate = CursorUtil.getColumnIndexOrThrow(_cursor, "created_date");
          final int _cursorIndexOfUploadDate = CursorUtil.getColumnIndexOrThrow(_cursor, "upload_date");
          final int _cursorIndexOfUploadError = CursorUtil.getColumnIndexOrThrow(_cursor, "upload_error");
          final int _cursorIndexOfFailCount = CursorUtil.getColumnIndexOrThrow(_cursor, "fail_count");
          final List<SimpleEvent> _result = new ArrayList<SimpleEvent>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final SimpleEvent _item;
            _item = new SimpleEvent();
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            _item.setId(_tmpId);
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfEventType);
            _item.setEventType(__actionEventTypeConverter.fromTypeId(_tmp));
            final int _tmpTorvoroId;
            _tmpTorvoroId = _cursor.getInt(_cursorIndexOfTorvoroId);
            _item.setTorvoroId(_tmpTorvoroId);
            final long _tmpCreatedDate;
            _tmpCreatedDate = _cursor.getLong(_cursorIndexOfCreatedDate);
            _item.setCreatedDate(_tmpCreatedDate);
            final long _tmpUploadDate;
            _tmpUploadDate = _cursor.getLong(_cursorIndexOfUploadDate);
            _item.setUploadDate(_tmpUploadDate);
            final String _tmpUploadError;
            _tmpUploadError = _cursor.getString(_cursorIndexOfUploadError);
            _item.setUploadError(_tmpUploadError);
            final int _tmpFailCount;
            _tmpFailCount = _cursor.getInt(_cursorIndexOfFailCount);
            _item.setFailCount(_tmpFailCount);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, continuation);
  }
}
