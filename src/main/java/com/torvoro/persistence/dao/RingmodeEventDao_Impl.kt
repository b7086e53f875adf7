package com.torvoro.persistence.dao

import androidx.room.util.getColumnIndexOrThrow
import android.database.Cursor
import androidx.room.CoroutinesRoom
import androidx.room.EntityDeletionOrUpdateAdapter
import androidx.room.EntityInsertionAdapter
import androidx.room.RoomDatabase
import androidx.room.RoomSQLiteQuery
import androidx.room.util.query
import androidx.sqlite.db.SupportSQLiteStatement
import com.torvoro.model.internal.event.RingmodeEvent
import com.torvoro.persistence.type.ActionEventTypeConverter
import com.torvoro.persistence.type.RingModeTypeConverter
import java.util.concurrent.Callable
import java.util.concurrent.atomic.AtomicBoolean

@Suppress("UNCHECKED_CAST")
class RingmodeEventDao_Impl(val database: RoomDatabase) : RingmodeEventDao {
  val insertionAdapter: EntityInsertionAdapter<RingmodeEvent>

  val deletionAdapter: EntityDeletionOrUpdateAdapter<RingmodeEvent>

  val __ringModeConverter = RingModeTypeConverter()

  val __actionEventTypeConverter = ActionEventTypeConverter()


  init {
    AtomicBoolean(false)
    this.insertionAdapter = object : EntityInsertionAdapter<RingmodeEvent>(database) {
      override fun createQuery(): String =
          "INSERT OR REPLACE INTO `ringmode_event` (`mode`,`id`,`event_type`,`torvoro_id`,`created_date`,`upload_date`,`upload_error`,`fail_count`) VALUES (?,nullif(?, 0),?,?,?,?,?,?)"

      // Placeholder numbers follow the column list in createQuery. Placeholder 2 is the nullif
      // slot.
      override fun bind(statement: SupportSQLiteStatement, value: RingmodeEvent) {
        // the mode is stored as its numeric value
        val _tmp: Int = value.mode.modeInt
        statement.bindLong(1, _tmp.toLong())
        statement.bindLong(2, value.id)
        val _tmp_1 = __actionEventTypeConverter.toTypeId(value.eventType)
        statement.bindLong(3, _tmp_1.toLong())
        statement.bindLong(4, value.torvoroId.toLong())
        statement.bindLong(5, value.createdDate)
        statement.bindLong(6, value.uploadDate)
        if (value.uploadError == null) {
          statement.bindNull(7)
        } else {
          statement.bindString(7, value.uploadError!!)
        }
        statement.bindLong(8, value.failCount.toLong())
      }
    }
    this.deletionAdapter = object : EntityDeletionOrUpdateAdapter<RingmodeEvent>(database) {
      override fun createQuery(): String =
          "DELETE FROM `ringmode_event` WHERE `id` = ?"

      override fun bind(statement: SupportSQLiteStatement, value: RingmodeEvent) {
        statement.bindLong(1, value.id)
      }
    }
  }

  /**
   * If the insert throws, the transaction ends without being marked successful and is rolled back.
   * Otherwise the new row id is returned.
   */
  override suspend fun insert(event: RingmodeEvent): Long {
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
   * Deletion matches on id alone. A missing row deletes nothing and raises no error.
   */
  override suspend fun delete(event: RingmodeEvent) {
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
   * Returns null when no row has this id. A stored mode with no matching Mode value makes the read
   * throw.
   */
  override suspend fun findById(id: Long): RingmodeEvent? {
    val _sql: String = "SELECT * FROM ringmode_event WHERE id=? LIMIT 1"
    val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, 1)
    var _argIndex: Int = 1
    _statement.bindLong(_argIndex, id)
    // false means the read runs without opening a transaction.
    return CoroutinesRoom.execute(database, false, object : Callable<RingmodeEvent?> {
      override fun call(): RingmodeEvent? {
        val _cursor: Cursor = query(database, _statement, false, null)
        try {
          val _cursorIndexOfMode: Int = getColumnIndexOrThrow(_cursor, "mode")
          val _cursorIndexOfId: Int = getColumnIndexOrThrow(_cursor, "id")
          val _cursorIndexOfEventType: Int = getColumnIndexOrThrow(_cursor, "event_type")
          val _cursorIndexOfTorvoroId: Int = getColumnIndexOrThrow(_cursor, "torvoro_id")
          val _cursorIndexOfCreatedDate: Int = getColumnIndexOrThrow(_cursor, "created_date")
          val _cursorIndexOfUploadDate: Int = getColumnIndexOrThrow(_cursor, "upload_date")
          val _cursorIndexOfUploadError: Int = getColumnIndexOrThrow(_cursor, "upload_error")
          val _cursorIndexOfFailCount: Int = getColumnIndexOrThrow(_cursor, "fail_count")
          val _result: RingmodeEvent?
          if (_cursor.moveToFirst()) {
            val _tmpMode: Int
            _tmpMode = _cursor.getInt(_cursorIndexOfMode)
            // first mode whose numeric value matches; throws if none does
            val _tmp: RingmodeEvent.Mode = RingmodeEvent.Mode.values().first { it.modeInt == _tmpMode }
            // Only the mode goes through the constructor. The other columns are set on the
            // instance afterwards.
            _result = RingmodeEvent(_tmp)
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
          // The statement is used once, so it is released alongside the cursor even when mapping
          // throws.
          _statement.release()
        }
      }
    })
  }
}
