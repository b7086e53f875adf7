/*
 * Stores StatsEvent rows in the stats_event table through Room and reads them back. Five stats
 * objects are kept as JSON text written with the stats converter's Gson instance and parsed back
 * the same way. Each parse runs on its own, so one bad column nulls only its own field. Insert and
 * delete run inside a transaction on Room's executor, deletion matches only the id, and findById
 * maps at most one row into a StatsEvent.
 */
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
import com.torvoro.model.internal.event.StatsEvent
import com.torvoro.model.outbound.BatteryStats
import com.torvoro.model.outbound.MemoryStats
import com.torvoro.model.outbound.SecurityStats
import com.torvoro.model.outbound.StorageStats
import com.torvoro.model.outbound.TelephonyStats
import com.torvoro.persistence.type.ActionEventTypeConverter
import com.torvoro.persistence.type.StatsTypeConverter
import java.util.concurrent.Callable
import java.util.concurrent.atomic.AtomicBoolean
import timber.log.Timber

@Suppress("unchecked_cast", "RemoveRedundantQualifierName")
class StatsEventDao_Impl(db: RoomDatabase) : StatsEventDao {
    private val __db: RoomDatabase

    /**
     * Supplies the Gson instance that serializes each stats column on write and parses it on read.
     */
    private val __statsTypeConverter: StatsTypeConverter

    /**
     * Maps the event type to the integer in event_type and back; the same instance serves the
     * insert and the read.
     */
    private val __actionEventTypeConverter: ActionEventTypeConverter

    private val __insertionAdapterOfEvent: EntityInsertionAdapter<StatsEvent>

    private val __deletionAdapterOfEvent: EntityDeletionOrUpdateAdapter<StatsEvent>

    init {
        this.__db = db
        this.__statsTypeConverter = StatsTypeConverter()
        this.__actionEventTypeConverter = ActionEventTypeConverter()
        // The VALUES list is positional, so the column order in the SQL must match the bind
        // indices below: 1 for battery through 12 for fail_count.
        this.__insertionAdapterOfEvent = object : EntityInsertionAdapter<StatsEvent>(__db) {
            // Position 6 passes through nullif, so id 0 is stored as NULL while other ids stay as
            // given. OR REPLACE replaces a row whose key collides instead of failing.
            protected override fun createQuery(): String =
                "INSERT OR REPLACE INTO `stats_event` (`battery`,`memory`,`security`,`storage`,`telephony`,`id`,`event_type`,`torvoro_id`,`created_date`,`upload_date`,`upload_error`,`fail_count`) VALUES (?,?,?,?,?,nullif(?, 0),?,?,?,?,?,?)"

            protected override fun bind(statement: SupportSQLiteStatement, entity: StatsEvent) {
                val _tmp: String?
                _tmp = entity.battery?.let { __statsTypeConverter.gson.toJson(it) }
                val _tmp_1: String = if (_tmp != null) _tmp else ""
                statement.bindString(1, _tmp_1)
                val _tmp_2: String?
                _tmp_2 = entity.memory?.let { __statsTypeConverter.gson.toJson(it) }
                val _tmp_3: String = if (_tmp_2 != null) _tmp_2 else ""
                statement.bindString(2, _tmp_3)
                val _tmp_4: String?
                _tmp_4 = entity.security?.let { __statsTypeConverter.gson.toJson(it) }
                val _tmp_5: String = if (_tmp_4 != null) _tmp_4 else ""
                statement.bindString(3, _tmp_5)
                val _tmp_6: String?
                _tmp_6 = entity.storage?.let { __statsTypeConverter.gson.toJson(it) }
                val _tmp_7: String = if (_tmp_6 != null) _tmp_6 else ""
                statement.bindString(4, _tmp_7)
                val _tmp_8: String?
                _tmp_8 = entity.telephony?.let { __statsTypeConverter.gson.toJson(it) }
                val _tmp_9: String = if (_tmp_8 != null) _tmp_8 else ""
                statement.bindString(5, _tmp_9)
                statement.bindLong(6, entity.id)
                // The event type is stored as the converter's integer id and widened to long for
                // bindLong.
                val _tmp_10: Int = __actionEventTypeConverter.toTypeId(entity.eventType)
                statement.bindLong(7, _tmp_10.toLong())
                statement.bindLong(8, entity.torvoroId.toLong())
                statement.bindLong(9, entity.createdDate)
                statement.bindLong(10, entity.uploadDate)
                // upload_error is the only column in this insert that can be bound as SQL NULL.
                if (entity.uploadError == null) {
                    statement.bindNull(11)
                } else {
                    statement.bindString(11, entity.uploadError)
                }
                statement.bindLong(12, entity.failCount.toLong())
            }
        }
        // The delete adapter binds only the id, so the other fields of the passed entity don't
        // affect which row goes.
        this.__deletionAdapterOfEvent = object : EntityDeletionOrUpdateAdapter<StatsEvent>(__db) {
            protected override fun createQuery(): String =
                "DELETE FROM `stats_event` WHERE `id` = ?"

            protected override fun bind(statement: SupportSQLiteStatement, entity: StatsEvent) {
                statement.bindLong(1, entity.id)
            }
        }
        AtomicBoolean(false)
    }

    /**
     * Runs the insert inside a transaction on Room's executor and returns the row id from
     * insertAndReturnId.
     */
    public override suspend fun insert(event: StatsEvent): Long {
        return CoroutinesRoom.execute(__db, true, object : Callable<Long> {
            public override fun call(): Long {
                __db.beginTransaction()
                try {
                    val _result: Long = __insertionAdapterOfEvent.insertAndReturnId(event)
                    // The write commits only when this mark precedes endTransaction; an exception
                    // skips it, and the finally block rolls the insert back.
                    __db.setTransactionSuccessful()
                    return _result
                } finally {
                    __db.endTransaction()
                }
            }
        })
    }

    /**
     * Deletes the row whose id equals event.id; a missing row leaves the table unchanged.
     */
    public override suspend fun delete(event: StatsEvent) {
        return CoroutinesRoom.execute(__db, true, object : Callable<Unit> {
            public override fun call() {
                __db.beginTransaction()
                try {
                    __deletionAdapterOfEvent.handle(event)
                    __db.setTransactionSuccessful()
                } finally {
                    __db.endTransaction()
                }
            }
        })
    }

    /**
     * Reads one event by id on Room's executor outside a transaction and returns null when no row
     * matches.
     */
    public override suspend fun findById(id: Long): StatsEvent? {
        val _sql: String = "SELECT * FROM stats_event WHERE id=? LIMIT 1"
        val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, 1)
        var _argIndex: Int = 1
        _statement.bindLong(_argIndex, id)
        return CoroutinesRoom.execute(__db, false,
                object : Callable<StatsEvent?> {
            public override fun call(): StatsEvent? {
                val _cursor: Cursor = query(__db, _statement, false, null)
                try {
                    // Column positions are looked up by name, so the mapping does not depend on
                    // the column order of SELECT *. A missing column throws.
                    val _cursorIndexOfBattery: Int = getColumnIndexOrThrow(_cursor, "battery")
                    val _cursorIndexOfMemory: Int = getColumnIndexOrThrow(_cursor, "memory")
                    val _cursorIndexOfSecurity: Int = getColumnIndexOrThrow(_cursor, "security")
                    val _cursorIndexOfStorage: Int = getColumnIndexOrThrow(_cursor, "storage")
                    val _cursorIndexOfTelephony: Int = getColumnIndexOrThrow(_cursor, "telephony")
                    val _cursorIndexOfId: Int = getColumnIndexOrThrow(_cursor, "id")
                    val _cursorIndexOfEventType: Int = getColumnIndexOrThrow(_cursor, "event_type")
                    val _cursorIndexOfTorvoroId: Int = getColumnIndexOrThrow(_cursor, "torvoro_id")
                    val _cursorIndexOfCreatedDate: Int = getColumnIndexOrThrow(_cursor, "created_date")
                    val _cursorIndexOfUploadDate: Int = getColumnIndexOrThrow(_cursor, "upload_date")
                    val _cursorIndexOfUploadError: Int = getColumnIndexOrThrow(_cursor, "upload_error")
                    val _cursorIndexOfFailCount: Int = getColumnIndexOrThrow(_cursor, "fail_count")
                    val _result: StatsEvent?
                    if (_cursor.moveToFirst()) {
                        val _statsTypeConverterbattery: String
                        _statsTypeConverterbattery = _cursor.getString(_cursorIndexOfBattery)
                        val _tmpBattery: BatteryStats?
                        _tmpBattery = runCatching { __statsTypeConverter.gson.fromJson(_statsTypeConverterbattery, BatteryStats::class.java) as BatteryStats? }.onFailure { Timber.e(it) }.getOrNull()
                        val _statsTypeConvertermemory: String
                        _statsTypeConvertermemory = _cursor.getString(_cursorIndexOfMemory)
                        val _tmpMemory: MemoryStats?
                        _tmpMemory = runCatching { __statsTypeConverter.gson.fromJson(_statsTypeConvertermemory, MemoryStats::class.java) as MemoryStats? }.onFailure { Timber.e(it) }.getOrNull()
                        val _statsTypeConvertersecurity: String
                        _statsTypeConvertersecurity = _cursor.getString(_cursorIndexOfSecurity)
                        val _tmpSecurity: SecurityStats?
                        _tmpSecurity = runCatching { __statsTypeConverter.gson.fromJson(_statsTypeConvertersecurity, SecurityStats::class.java) as SecurityStats? }.onFailure { Timber.e(it) }.getOrNull()
                        val _statsTypeConverterstorage: String
                        _statsTypeConverterstorage = _cursor.getString(_cursorIndexOfStorage)
                        val _tmpStorage: StorageStats?
                        _tmpStorage = runCatching { __statsTypeConverter.gson.fromJson(_statsTypeConverterstorage, StorageStats::class.java) as StorageStats? }.onFailure { Timber.e(it) }.getOrNull()
                        val _statsTypeConvertertelephony: String
                        _statsTypeConvertertelephony = _cursor.getString(_cursorIndexOfTelephony)
                        val _tmpTelephony: TelephonyStats?
                        _tmpTelephony = runCatching { __statsTypeConverter.gson.fromJson(_statsTypeConvertertelephony, TelephonyStats::class.java) as TelephonyStats? }.onFailure { Timber.e(it) }.getOrNull()
                        // The five stats objects go through the constructor; id and the
                        // bookkeeping columns are assigned afterwards.
                        _result = StatsEvent(_tmpBattery, _tmpMemory, _tmpSecurity, _tmpStorage, _tmpTelephony)
                        val _tmpId: Long
                        _tmpId = _cursor.getLong(_cursorIndexOfId)
                        _result.id = _tmpId
                        val _tmp: Int
                        _tmp = _cursor.getInt(_cursorIndexOfEventType)
                        // Reverses the toTypeId mapping applied by the insert adapter.
                        val _tmpEventType = __actionEventTypeConverter.fromTypeId(_tmp)
                        _result.eventType = _tmpEventType
                        val _tmpTorvoroId: Int
                        _tmpTorvoroId = _cursor.getInt(_cursorIndexOfTorvoroId)
                        _result.torvoroId = _tmpTorvoroId
                        val _tmpCreatedDate: Long
                        _tmpCreatedDate = _cursor.getLong(_cursorIndexOfCreatedDate)
                        _result.createdDate = _tmpCreatedDate
                        val _tmpUploadDate: Long
                        _tmpUploadDate = _cursor.getLong(_cursorIndexOfUploadDate)
                        _result.uploadDate = _tmpUploadDate
                        val _tmpUploadError: String
                        _tmpUploadError = _cursor.getString(_cursorIndexOfUploadError)
                        _result.uploadError = _tmpUploadError
                        val _tmpFailCount: Int
                        _tmpFailCount = _cursor.getInt(_cursorIndexOfFailCount)
                        _result.failCount = _tmpFailCount
                    } else {
                        // No matching row leaves moveToFirst false, so the method returns null.
                        _result = null
                    }
                    return _result
                } finally {
                    _cursor.close()
                    // The statement is used once, so it is released together with the cursor even
                    // when mapping throws.
                    _statement.release()
                }
            }
        })
    }
}
