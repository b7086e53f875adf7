package com.torvoro.persistence.dao

import androidx.room.util.getColumnIndexOrThrow
import android.database.Cursor
import androidx.lifecycle.LiveData
import androidx.room.CoroutinesRoom
import androidx.room.EntityDeletionOrUpdateAdapter
import androidx.room.EntityInsertionAdapter
import androidx.room.RoomDatabase
import androidx.room.RoomSQLiteQuery
import androidx.room.util.query
import androidx.sqlite.db.SupportSQLiteStatement
import com.torvoro.model.internal.event.NotificationEvent
import com.torvoro.persistence.type.ActionEventTypeConverter
import com.torvoro.persistence.type.DateTypeConverter
import java.util.ArrayList
import java.util.Date
import java.util.concurrent.Callable
import java.util.concurrent.atomic.AtomicBoolean

@Suppress("UNCHECKED_CAST")
class NotificationEventDao_Impl(val database: RoomDatabase) : NotificationEventDao {
  val insertionAdapter: EntityInsertionAdapter<NotificationEvent>

  val deletionAdapter: EntityDeletionOrUpdateAdapter<NotificationEvent>

  val __dateTypeConverter = DateTypeConverter()

  val __actionEventTypeConverter = ActionEventTypeConverter()


  init {
    AtomicBoolean(false)
    this.insertionAdapter = object : EntityInsertionAdapter<NotificationEvent>(database) {
      // An existing row with the same key is replaced rather than rejected. nullif turns an id of
      // 0 into NULL, so an event that has never been saved gets a key assigned by SQLite instead
      // of being written at id 0.
      override fun createQuery(): String =
          "INSERT OR REPLACE INTO `notification_event` (`title`,`body`,`action`,`url`,`image`,`package_name`,`pushed_date`,`id`,`event_type`,`torvoro_id`,`created_date`,`upload_date`,`upload_error`,`fail_count`) VALUES (?,?,?,?,?,?,?,nullif(?, 0),?,?,?,?,?,?)"

      // Placeholder indices 1 to 14 follow the column order in createQuery. Adding or moving a
      // column means renumbering every bind call below.
      override fun bind(statement: SupportSQLiteStatement, value: NotificationEvent) {
        if (value.title == null) {
          statement.bindNull(1)
        } else {
          statement.bindString(1, value.title!!)
        }
        if (value.body == null) {
          statement.bindNull(2)
        } else {
          statement.bindString(2, value.body!!)
        }
        if (value.action == null) {
          statement.bindNull(3)
        } else {
          statement.bindString(3, value.action!!)
        }
        if (value.url == null) {
          statement.bindNull(4)
        } else {
          statement.bindString(4, value.url!!)
        }
        if (value.imageUrl == null) {
          statement.bindNull(5)
        } else {
          statement.bindString(5, value.imageUrl!!)
        }
        if (value.packageName == null) {
          statement.bindNull(6)
        } else {
          statement.bindString(6, value.packageName!!)
        }
        // the pushed date is stored as epoch milliseconds
        val _tmp: Long = value.pushedDate.time
        statement.bindLong(7, _tmp)
        // Placeholder 8 is the nullif(?, 0) slot, so an id of 0 is stored as a generated key.
        statement.bindLong(8, value.id)
        val _tmp_1 = __actionEventTypeConverter.toTypeId(value.eventType)
        statement.bindLong(9, _tmp_1.toLong())
        statement.bindLong(10, value.torvoroId.toLong())
        statement.bindLong(11, value.createdDate)
        statement.bindLong(12, value.uploadDate)
        if (value.uploadError == null) {
          statement.bindNull(13)
        } else {
          statement.bindString(13, value.uploadError!!)
        }
        statement.bindLong(14, value.failCount.toLong())
      }
    }
    this.deletionAdapter = object : EntityDeletionOrUpdateAdapter<NotificationEvent>(database) {
      override fun createQuery(): String =
          "DELETE FROM `notification_event` WHERE `id` = ?"

      override fun bind(statement: SupportSQLiteStatement, value: NotificationEvent) {
        statement.bindLong(1, value.id)
      }
    }
  }

  /**
   * Returns the row id that insertAndReturnId reports. If insertAndReturnId throws,
   * setTransactionSuccessful is skipped and endTransaction rolls the insert back.
   */
  override suspend fun insert(event: NotificationEvent): Long {
    return CoroutinesRoom.execute(database, true, object : Callable<Long> {
      override fun call(): Long {
        database.beginTransaction()
        return try {
          val _result: Long = insertionAdapter.insertAndReturnId(event)
          database.setTransactionSuccessful()
          _result
        } finally {
          database.endTransaction()
        }
      }
    })
  }

  /**
   * No row with this id means nothing is deleted and no error is raised. The count returned by
   * handle is discarded.
   */
  override suspend fun delete(event: NotificationEvent) {
    return CoroutinesRoom.execute(database, true, object : Callable<Unit> {
      override fun call() {
        database.beginTransaction()
        try {
          deletionAdapter.handle(event)
          database.setTransactionSuccessful()
        } finally {
          database.endTransaction()
        }
      }
    })
  }

  /**
   * Returns rows whose title or body contains the given text, excluding the row with this id. In
   * SQLite, `'%' || NULL || '%'` is NULL, so a null filter never matches, and with both filters
   * null the list is empty. An empty string matches every non-null value. Any % or _ in the text
   * act as wildcards.
   */
  override fun findLiveByIdAndFilters(
    id: Long,
    title: String?,
    body: String?
  ): LiveData<List<NotificationEvent>> {
    val _sql: String = "\n        SELECT *\n        FROM notification_event \n        WHERE \n            (notification_event.title LIKE '%' || ? || '%' OR \n            notification_event.body LIKE '%' || ? || '%') AND\n            notification_event.id != ? \n        "
    val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, 3)
    var _argIndex: Int = 1
    if (title == null) {
      _statement.bindNull(_argIndex)
    } else {
      _statement.bindString(_argIndex, title!!)
    }
    _argIndex = 2
    if (body == null) {
      _statement.bindNull(_argIndex)
    } else {
      _statement.bindString(_argIndex, body!!)
    }
    _argIndex = 3
    _statement.bindLong(_argIndex, id)
    // The query is re-run whenever notification_event is invalidated, so each change to that table
    // pushes a fresh list.
    return database.invalidationTracker.createLiveData(arrayOf("notification_event"), false,
        object : Callable<List<NotificationEvent>?> {
      override fun call(): List<NotificationEvent> {
        // The same statement is reused on every re-run, so it is not released here.
        val _cursor: Cursor = query(database, _statement, false, null)
        try {
          val _cursorIndexOfTitle: Int = getColumnIndexOrThrow(_cursor, "title")
          val _cursorIndexOfBody: Int = getColumnIndexOrThrow(_cursor, "body")
          val _cursorIndexOfAction: Int = getColumnIndexOrThrow(_cursor, "action")
          val _cursorIndexOfUrl: Int = getColumnIndexOrThrow(_cursor, "url")
          val _cursorIndexOfImageUrl: Int = getColumnIndexOrThrow(_cursor, "image")
          val _cursorIndexOfPackageName: Int = getColumnIndexOrThrow(_cursor, "package_name")
          val _cursorIndexOfPushedDate: Int = getColumnIndexOrThrow(_cursor, "pushed_date")
          val _cursorIndexOfId: Int = getColumnIndexOrThrow(_cursor, "id")
          val _cursorIndexOfEventType: Int = getColumnIndexOrThrow(_cursor, "event_type")
          val _cursorIndexOfTorvoroId: Int = getColumnIndexOrThrow(_cursor, "torvoro_id")
          val _cursorIndexOfCreatedDate: Int = getColumnIndexOrThrow(_cursor, "created_date")
          val _cursorIndexOfUploadDate: Int = getColumnIndexOrThrow(_cursor, "upload_date")
          val _cursorIndexOfUploadError: Int = getColumnIndexOrThrow(_cursor, "upload_error")
          val _cursorIndexOfFailCount: Int = getColumnIndexOrThrow(_cursor, "fail_count")
          val _result: MutableList<NotificationEvent> =
              ArrayList<NotificationEvent>(_cursor.getCount())
          while (_cursor.moveToNext()) {
            val _item: NotificationEvent
            val _tmpTitle: String = _cursor.getString(_cursorIndexOfTitle)
            val _tmpBody: String = _cursor.getString(_cursorIndexOfBody)
            val _tmpAction: String = _cursor.getString(_cursorIndexOfAction)
            val _tmpUrl: String = _cursor.getString(_cursorIndexOfUrl)
            val _tmpImageUrl: String = _cursor.getString(_cursorIndexOfImageUrl)
            val _tmpPackageName: String = _cursor.getString(_cursorIndexOfPackageName)
            val _tmpPushedDate: Date
            val _tmp: Long = _cursor.getLong(_cursorIndexOfPushedDate)
            // pushed_date holds epoch milliseconds. For example, 0 becomes 1970-01-01T00:00:00Z.
            _tmpPushedDate = Date(_tmp)
            // The constructor takes only the first seven columns. The remaining fields are
            // assigned on the instance afterwards.
            _item =
                NotificationEvent(_tmpTitle,_tmpBody,_tmpAction,_tmpUrl,_tmpImageUrl,_tmpPackageName,_tmpPushedDate)
            _item.id = _cursor.getLong(_cursorIndexOfId)
            val _tmpEventType: Int
            _tmpEventType = _cursor.getInt(_cursorIndexOfEventType)
            _item.eventType = __actionEventTypeConverter.fromTypeId(_tmpEventType)
            _item.torvoroId = _cursor.getInt(_cursorIndexOfTorvoroId)
            _item.createdDate = _cursor.getLong(_cursorIndexOfCreatedDate)
            _item.uploadDate = _cursor.getLong(_cursorIndexOfUploadDate)
            _item.uploadError = _cursor.getString(_cursorIndexOfUploadError)
            _item.failCount = _cursor.getInt(_cursorIndexOfFailCount)
            _result.add(_item)
          }
          return _result
        } finally {
          _cursor.close()
        }
      }

      // The statement is released only once this callable is finalized, because the live query may
      // run it many times before that.
      fun finalize() {
        _statement.release()
      }
    })
  }

  override suspend fun findById(id: Long): NotificationEvent? {
    // LIMIT 1 ensures that at most one row is mapped.
    val _sql: String = "SELECT * FROM notification_event WHERE rowid=? LIMIT 1"
    val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, 1)
    var _argIndex: Int = 1
    _statement.bindLong(_argIndex, id)
    return CoroutinesRoom.execute(database, false, object : Callable<NotificationEvent?> {
      override fun call(): NotificationEvent? {
        val _cursor: Cursor = query(database, _statement, false, null)
        try {
          val _cursorIndexOfTitle: Int = getColumnIndexOrThrow(_cursor, "title")
          val _cursorIndexOfBody: Int = getColumnIndexOrThrow(_cursor, "body")
          val _cursorIndexOfAction: Int = getColumnIndexOrThrow(_cursor, "action")
          val _cursorIndexOfUrl: Int = getColumnIndexOrThrow(_cursor, "url")
          val _cursorIndexOfImageUrl: Int = getColumnIndexOrThrow(_cursor, "image")
          val _cursorIndexOfPackageName: Int = getColumnIndexOrThrow(_cursor, "package_name")
          val _cursorIndexOfPushedDate: Int = getColumnIndexOrThrow(_cursor, "pushed_date")
          val _cursorIndexOfId: Int = getColumnIndexOrThrow(_cursor, "id")
          val _cursorIndexOfEventType: Int = getColumnIndexOrThrow(_cursor, "event_type")
          val _cursorIndexOfTorvoroId: Int = getColumnIndexOrThrow(_cursor, "torvoro_id")
          val _cursorIndexOfCreatedDate: Int = getColumnIndexOrThrow(_cursor, "created_date")
          val _cursorIndexOfUploadDate: Int = getColumnIndexOrThrow(_cursor, "upload_date")
          val _cursorIndexOfUploadError: Int = getColumnIndexOrThrow(_cursor, "upload_error")
          val _cursorIndexOfFailCount: Int = getColumnIndexOrThrow(_cursor, "fail_count")
          val _result: NotificationEvent?
          if (_cursor.moveToFirst()) {
            val _tmpTitle: String = _cursor.getString(_cursorIndexOfTitle)
            val _tmpBody: String = _cursor.getString(_cursorIndexOfBody)
            val _tmpAction: String = _cursor.getString(_cursorIndexOfAction)
            val _tmpUrl: String = _cursor.getString(_cursorIndexOfUrl)
            val _tmpImageUrl: String = _cursor.getString(_cursorIndexOfImageUrl)
            val _tmpPackageName: String = _cursor.getString(_cursorIndexOfPackageName)
            val _tmpPushedDate: Date
            val _tmp: Long = _cursor.getLong(_cursorIndexOfPushedDate)
            _tmpPushedDate = Date(_tmp)
            _result =
                NotificationEvent(_tmpTitle,_tmpBody,_tmpAction,_tmpUrl,_tmpImageUrl,_tmpPackageName,_tmpPushedDate)
            _result.id = _cursor.getLong(_cursorIndexOfId)
            val _tmpEventType: Int
            _tmpEventType = _cursor.getInt(_cursorIndexOfEventType)
            _result.eventType = __actionEventTypeConverter.fromTypeId(_tmpEventType)
            _result.torvoroId = _cursor.getInt(_cursorIndexOfTorvoroId)
            _result.createdDate = _cursor.getLong(_cursorIndexOfCreatedDate)
            _result.uploadDate = _cursor.getLong(_cursorIndexOfUploadDate)
            _result.uploadError = _cursor.getString(_cursorIndexOfUploadError)
            _result.failCount = _cursor.getInt(_cursorIndexOfFailCount)
          } else {
            _result = null
          }
          return _result
        } finally {
          _cursor.close()
          // This statement is used once, so it is released together with the cursor.
          _statement.release()
        }
      }
    })
  }
}
