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
import com.torvoro.model.definition.Distance
import com.torvoro.model.internal.GpsCircle
import com.torvoro.persistence.type.DistanceUnitTypeConverter
import java.util.concurrent.Callable
import java.util.concurrent.atomic.AtomicBoolean

@Suppress("UNCHECKED_CAST", "DEPRECATION")
class GpsCircleDao_Impl(__db: RoomDatabase) : GpsCircleDao {
    private val __db: RoomDatabase

    private val __distanceUnitTypeConverter: DistanceUnitTypeConverter = DistanceUnitTypeConverter()

    private val __insertionAdapterOfGpsCircle: EntityInsertionAdapter<GpsCircle>

    private val __deletionAdapterOfGpsCircle: EntityDeletionOrUpdateAdapter<GpsCircle>

    init {
        this.__db = __db
        this.__insertionAdapterOfGpsCircle = object : EntityInsertionAdapter<GpsCircle>(__db) {
            // INSERT OR REPLACE overwrites any row with the same id. nullif turns an id of 0 into
            // NULL, so a circle that was never saved gets its id from the database, and
            // insertAndReturnId returns that id.
            public override fun createQuery(): String =
                "INSERT OR REPLACE INTO `gps_circle` (`name`,`address`,`entry_notification`,`exit_notification`,`center_latitude`,`center_longitude`,`diameter_value`,`diameter_unit`,`id`) VALUES (?,?,?,?,?,?,?,?,nullif(?, 0))"

            // Bind positions 1 to 9 must follow the column order in the INSERT above. Reordering
            // either side would write values into the wrong columns.
            public override fun bind(statement: SupportSQLiteStatement, value: GpsCircle) {
                if (value.name == null) {
                    statement.bindNull(1)
                } else {
                    statement.bindString(1, value.name)
                }
                if (value.address == null) {
                    statement.bindNull(2)
                } else {
                    statement.bindString(2, value.address)
                }
                // Booleans are stored as 1 or 0, and the readers below decode any nonzero value as
                // true.
                val _tmp: Int = if (value.entryNotification) 1 else 0
                statement.bindLong(3, _tmp.toLong())
                val _tmp_1: Int = if (value.exitNotification) 1 else 0
                statement.bindLong(4, _tmp_1.toLong())
                statement.bindDouble(5, value.centerLatitude)
                statement.bindDouble(6, value.centerLongitude)
                statement.bindLong(7, value.diameterValue.toLong())
                // The unit is stored as its integer value and read back through
                // DistanceUnit.fromCompatOrdinal, so those two mappings must stay inverse.
                statement.bindLong(8, value.diameterUnit.getCompatOrdinal().toLong())
                statement.bindLong(9, value.id)
            }
        }
        // Only the id identifies the row to delete, and the other fields are ignored. A circle
        // with no matching row deletes nothing.
        this.__deletionAdapterOfGpsCircle = object : EntityDeletionOrUpdateAdapter<GpsCircle>(__db) {
            public override fun createQuery(): String =
                "DELETE FROM `gps_circle` WHERE `id` = ?"

            public override fun bind(statement: SupportSQLiteStatement, value: GpsCircle) {
                statement.bindLong(1, value.id)
            }
        }
        AtomicBoolean(false)
    }

    public override suspend fun insert(circle: GpsCircle): Long = CoroutinesRoom.execute(__db,
        true, object : Callable<Long> {
        public override fun call(): Long {
            // setTransactionSuccessful is reached only if the insert returns normally. If it
            // throws, endTransaction rolls the write back.
            __db.beginTransaction()
            try {
                val _result: Long = __insertionAdapterOfGpsCircle.insertAndReturnId(circle)
                __db.setTransactionSuccessful()
                return _result
            } finally {
                __db.endTransaction()
            }
        }
    })

    public override suspend fun delete(circle: GpsCircle): Unit = CoroutinesRoom.execute(__db, true,
        object : Callable<Unit> {
        public override fun call() {
            // If the delete throws, the transaction is rolled back because
            // setTransactionSuccessful is skipped.
            __db.beginTransaction()
            try {
                __deletionAdapterOfGpsCircle.handle(circle)
                __db.setTransactionSuccessful()
            } finally {
                __db.endTransaction()
            }
        }
    })

    /**
     * Returns null when no row has this id.
     */
    public override suspend fun findGpsCircleById(circleId: Long): GpsCircle? {
        val _sql: String = "SELECT * FROM gps_circle WHERE id=? LIMIT 1"
        // The argument count 1 matches the single placeholder in the query.
        val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, 1)
        _statement.bindLong(1, circleId)
        return CoroutinesRoom.execute(__db, false, object :
                Callable<GpsCircle?> {
            public override fun call(): GpsCircle? {
                val _cursor: Cursor = query(__db, _statement, false, null)
                try {
                    // Column indexes are looked up by name, so SELECT * keeps working if the
                    // table's column order changes.
                    val _cursorIndexOfName: Int = getColumnIndexOrThrow(_cursor, "name")
                    val _cursorIndexOfAddress: Int = getColumnIndexOrThrow(_cursor, "address")
                    val _cursorIndexOfEntryNotification: Int = getColumnIndexOrThrow(_cursor, "entry_notification")
                    val _cursorIndexOfExitNotification: Int = getColumnIndexOrThrow(_cursor, "exit_notification")
                    val _cursorIndexOfCenterLatitude: Int = getColumnIndexOrThrow(_cursor, "center_latitude")
                    val _cursorIndexOfCenterLongitude: Int = getColumnIndexOrThrow(_cursor, "center_longitude")
                    val _cursorIndexOfDiameterValue: Int = getColumnIndexOrThrow(_cursor, "diameter_value")
                    val _cursorIndexOfDiameterUnit: Int = getColumnIndexOrThrow(_cursor, "diameter_unit")
                    val _cursorIndexOfId: Int = getColumnIndexOrThrow(_cursor, "id")
                    var _result: GpsCircle?
                    if (_cursor.moveToFirst()) {
                        // A NULL in the name or address column comes back as null from getString.
                        val _tmpName: String?
                        _tmpName = _cursor.getString(_cursorIndexOfName)
                        val _tmpAddress: String?
                        _tmpAddress = _cursor.getString(_cursorIndexOfAddress)
                        val _tmpEntryNotification: Boolean
                        val _tmp: Int
                        _tmp = _cursor.getInt(_cursorIndexOfEntryNotification)
                        _tmpEntryNotification = _tmp != 0
                        val _tmpExitNotification: Boolean
                        val _tmp_1: Int
                        _tmp_1 = _cursor.getInt(_cursorIndexOfExitNotification)
                        _tmpExitNotification = _tmp_1 != 0
                        val _tmpCenterLatitude: Double
                        _tmpCenterLatitude = _cursor.getDouble(_cursorIndexOfCenterLatitude)
                        val _tmpCenterLongitude: Double
                        _tmpCenterLongitude = _cursor.getDouble(_cursorIndexOfCenterLongitude)
                        val _tmpDiameterValue: Int
                        _tmpDiameterValue = _cursor.getInt(_cursorIndexOfDiameterValue)
                        val _tmpDiameterUnit: Distance.DistanceUnit
                        val _tmp_2: Int
                        _tmp_2 = _cursor.getInt(_cursorIndexOfDiameterUnit)
                        _tmpDiameterUnit = Distance.DistanceUnit.fromCompatOrdinal(_tmp_2)
                        val _tmpId: Long
                        _tmpId = _cursor.getLong(_cursorIndexOfId)
                        _result = GpsCircle(_tmpName, _tmpAddress, _tmpEntryNotification,
                            _tmpExitNotification, _tmpCenterLatitude, _tmpCenterLongitude,
                            _tmpDiameterValue, _tmpDiameterUnit, _tmpId)
                    } else {
                        _result = null
                    }
                    return _result
                } finally {
                    // This runs even if mapping a row throws, so the cursor is always closed after
                    // the read.
                    _cursor.close()
                    _statement.release()
                }
            }
        })
    }

    /**
     * Returns an empty list, never null, when the table has no rows.
     */
    public override suspend fun getAllGpsCircles(): List<GpsCircle> {
        val _sql: String = "SELECT * FROM gps_circle"
        val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, 0)
        return CoroutinesRoom.execute(__db, false, object :
                Callable<List<GpsCircle>> {
            public override fun call(): List<GpsCircle> {
                val _cursor: Cursor = query(__db, _statement, false, null)
                try {
                    val _cursorIndexOfName: Int = getColumnIndexOrThrow(_cursor, "name")
                    val _cursorIndexOfAddress: Int = getColumnIndexOrThrow(_cursor, "address")
                    val _cursorIndexOfEntryNotification: Int = getColumnIndexOrThrow(_cursor,
                        "entry_notification")
                    val _cursorIndexOfExitNotification: Int = getColumnIndexOrThrow(_cursor, "exit_notification")
                    val _cursorIndexOfCenterLatitude: Int = getColumnIndexOrThrow(_cursor, "center_latitude")
                    val _cursorIndexOfCenterLongitude: Int = getColumnIndexOrThrow(_cursor, "center_longitude")
                    val _cursorIndexOfDiameterValue: Int = getColumnIndexOrThrow(_cursor, "diameter_value")
                    val _cursorIndexOfDiameterUnit: Int = getColumnIndexOrThrow(_cursor, "diameter_unit")
                    val _cursorIndexOfId: Int = getColumnIndexOrThrow(_cursor, "id")
                    // The list is presized to the row count to avoid regrowth while filling it.
                    val _result: MutableList<GpsCircle> = ArrayList<GpsCircle>(_cursor.getCount())
                    // The cursor starts before the first row, so moveToNext visits every row
                    // exactly once.
                    while (_cursor.moveToNext()) {
                        val _item: GpsCircle
                        val _tmpName: String?
                        _tmpName = _cursor.getString(_cursorIndexOfName)
                        val _tmpAddress: String?
                        _tmpAddress = _cursor.getString(_cursorIndexOfAddress)
                        val _tmpEntryNotification: Boolean
                        val _tmp: Int
                        _tmp = _cursor.getInt(_cursorIndexOfEntryNotification)
                        _tmpEntryNotification = _tmp != 0
                        val _tmpExitNotification: Boolean
                        val _tmp_1: Int
                        _tmp_1 = _cursor.getInt(_cursorIndexOfExitNotification)
                        _tmpExitNotification = _tmp_1 != 0
                        val _tmpCenterLatitude: Double
                        _tmpCenterLatitude = _cursor.getDouble(_cursorIndexOfCenterLatitude)
                        val _tmpCenterLongitude: Double
                        _tmpCenterLongitude = _cursor.getDouble(_cursorIndexOfCenterLongitude)
                        val _tmpDiameterValue: Int
                        _tmpDiameterValue = _cursor.getInt(_cursorIndexOfDiameterValue)
                        val _tmpDiameterUnit: Distance.DistanceUnit
                        val _tmp_2: Int
                        _tmp_2 = _cursor.getInt(_cursorIndexOfDiameterUnit)
                        _tmpDiameterUnit = Distance.DistanceUnit.fromCompatOrdinal(_tmp_2)
                        val _tmpId: Long
                        _tmpId = _cursor.getLong(_cursorIndexOfId)
                        _item = GpsCircle(_tmpName, _tmpAddress, _tmpEntryNotification,
                            _tmpExitNotification, _tmpCenterLatitude, _tmpCenterLongitude,
                            _tmpDiameterValue, _tmpDiameterUnit, _tmpId)
                        _result.add(_item)
                    }
                    return _result
                } finally {
                    _cursor.close()
                    _statement.release()
                }
            }
        })
    }
}
