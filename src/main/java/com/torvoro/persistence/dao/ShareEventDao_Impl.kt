/*
 * Stores ShareEvent rows in the share_event table through Room and reads them back. The
 * constructor builds two statement adapters: one writes every column with INSERT OR REPLACE, and
 * the other deletes by id. The suspend insert and delete methods run them inside a transaction on
 * Room's executor. Both reads map cursor columns by name into a ShareEvent built from four
 * constructor values and then set its remaining fields. The identity query is served as LiveData
 * that re-runs whenever share_event changes, while findById returns at most one row.
 */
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
import com.torvoro.model.internal.MimeType
import com.torvoro.model.internal.event.ShareEvent
import com.torvoro.persistence.type.ActionEventTypeConverter
import com.torvoro.persistence.type.MimeTypeTypeConverter
import java.util.concurrent.Callable
import java.util.concurrent.atomic.AtomicBoolean

@Suppress("unchecked_cast", "RemoveRedundantQualifierName")
class ShareEventDao_Impl(db: RoomDatabase) : ShareEventDao {
    /**
     * Database shared by both adapters and every query; each adapter is tied to it when the
     * adapter is created.
     */
    private val __db: RoomDatabase

    private val __mimeTypeTypeConverter: MimeTypeTypeConverter

    /**
     * Maps the event type to and from the integer kept in event_type; the insert adapter and both
     * reads use the same instance, so the two directions must stay inverse.
     */
    private val __actionEventTypeConverter: ActionEventTypeConverter

    private val __insertionAdapterOfEvent: EntityInsertionAdapter<ShareEvent>

    private val __deletionAdapterOfEvent: EntityDeletionOrUpdateAdapter<ShareEvent>

    init {
        this.__db = db
        this.__mimeTypeTypeConverter = MimeTypeTypeConverter()
        this.__actionEventTypeConverter = ActionEventTypeConverter()
        // The insert adapter's VALUES list is positional, so the column order in the SQL must
        // match the bind indices below: 1 for content through 11 for fail_count.
        this.__insertionAdapterOfEvent = object : EntityInsertionAdapter<ShareEvent>(__db) {
            // OR REPLACE makes a write whose key collides with an existing row replace that row
            // instead of failing. Position 5 passes through nullif, so id 0 is stored as NULL
            // while any other id is written as given.
            protected override fun createQuery(): String =
                "INSERT OR REPLACE INTO `share_event` (`content`,`type`,`type_full`,`identity`,`id`,`event_type`,`torvoro_id`,`created_date`,`upload_date`,`upload_error`,`fail_count`) VALUES (?,?,?,?,nullif(?, 0),?,?,?,?,?,?)"

            protected override fun bind(statement: SupportSQLiteStatement, entity: ShareEvent) {
                // Each nullable text field binds SQL NULL explicitly, because bindString needs a
                // non-null value.
                if (entity.value == null) {
                    statement.bindNull(1)
                } else {
                    statement.bindString(1, entity.value)
                }
                // The MIME type is stored as its text form, and both reads turn it back through
                // MimeType.findMatching.
                val _tmp: String? = entity.type.textMimeType
                if (_tmp == null) {
                    statement.bindNull(2)
                } else {
                    statement.bindString(2, _tmp)
                }
                if (entity.fullType == null) {
                    statement.bindNull(3)
                } else {
                    statement.bindString(3, entity.fullType)
                }
                if (entity.identity == null) {
                    statement.bindNull(4)
                } else {
                    statement.bindString(4, entity.identity)
                }
                // Example: an event with id 0 binds 0 here, and nullif(?, 0) turns it into NULL;
                // an event with id 42 stays 42.
                statement.bindLong(5, entity.id)
                // The event type is stored as the converter's integer id and widened to long,
                // since bindLong is the only integer binder.
                val _tmp_1: Int = __actionEventTypeConverter.toTypeId(entity.eventType)
                statement.bindLong(6, _tmp_1.toLong())
                // torvoroId is an Int on the entity and is widened the same way; failCount at
                // position 11 is handled likewise.
                statement.bindLong(7, entity.torvoroId.toLong())
                statement.bindLong(8, entity.createdDate)
                statement.bindLong(9, entity.uploadDate)
                if (entity.uploadError == null) {
                    statement.bindNull(10)
                } else {
                    statement.bindString(10, entity.uploadError)
                }
                statement.bindLong(11, entity.failCount.toLong())
            }
        }
        // The delete adapter matches rows only by id, so the other fields of the passed entity
        // play no part in which row is removed.
        this.__deletionAdapterOfEvent = object : EntityDeletionOrUpdateAdapter<ShareEvent>(__db) {
            protected override fun createQuery(): String =
                "DELETE FROM `share_event` WHERE `id` = ?"

            protected override fun bind(statement: SupportSQLiteStatement, entity: ShareEvent) {
                statement.bindLong(1, entity.id)
            }
        }
        AtomicBoolean(false)
    }

    /**
     * Runs the insert on Room's executor inside a transaction and returns the row id that
     * insertAndReturnId reports.
     */
    public override suspend fun insert(event: ShareEvent): Long {
        return CoroutinesRoom.execute(__db, true, object : Callable<Long> {
            public override fun call(): Long {
                // The write commits only if setTransactionSuccessful runs before endTransaction.
                // If the insert throws, the finally block ends the transaction without that mark
                // and the write is rolled back.
                __db.beginTransaction()
                try {
                    val _result: Long = __insertionAdapterOfEvent.insertAndReturnId(event)
                    __db.setTransactionSuccessful()
                    return _result
                } finally {
                    __db.endTransaction()
                }
            }
        })
    }

    /**
     * Removes the row whose id equals event.id; when no row matches, the table is left unchanged
     * and no error is raised.
     */
    public override suspend fun delete(event: ShareEvent) {
        return CoroutinesRoom.execute(__db, true, object : Callable<Unit> {
            public override fun call() {
                __db.beginTransaction()
                try {
                    // handle binds event.id into the DELETE and runs it.
                    __deletionAdapterOfEvent.handle(event)
                    __db.setTransactionSuccessful()
                } finally {
                    __db.endTransaction()
                }
            }
        })
    }

    /**
     * Returns every row that shares the given identity except the row whose id equals the id
     * argument. For example, identity "x" with id 5 yields the other "x" rows, not row 5.
     */
    public override fun findLiveByIdAndName(id: Long, identity: String?): LiveData<List<ShareEvent>> {
        val _sql: String = "SELECT * FROM share_event WHERE identity=? AND id!=?"
        val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, 2)
        var _argIndex: Int = 1
        // A null identity binds NULL, and identity=NULL is never true in SQL, so the query then
        // yields an empty list.
        if (identity == null) {
            _statement.bindNull(_argIndex)
        } else {
            _statement.bindString(_argIndex, identity)
        }
        _argIndex = 2
        _statement.bindLong(_argIndex, id)
        // The statement is bound once here and re-run by the callable each time Room reports a
        // change to share_event while the LiveData is observed. The false argument keeps each run
        // outside a transaction.
        return __db.invalidationTracker.createLiveData(arrayOf<String>("share_event"), false, object : Callable<List<ShareEvent>?> {
            public override fun call(): List<ShareEvent> {
                val _cursor: Cursor = query(__db, _statement, false, null)
                try {
                    // Column positions are found by name on each run, so the mapping does not
                    // depend on the column order of SELECT *. A missing column throws.
                    val _cursorIndexOfValue: Int = getColumnIndexOrThrow(_cursor, "content")
                    val _cursorIndexOfType: Int = getColumnIndexOrThrow(_cursor, "type")
                    val _cursorIndexOfFullType: Int = getColumnIndexOrThrow(_cursor, "type_full")
                    val _cursorIndexOfIdentity: Int = getColumnIndexOrThrow(_cursor, "identity")
                    val _cursorIndexOfId: Int = getColumnIndexOrThrow(_cursor, "id")
                    val _cursorIndexOfEventType: Int = getColumnIndexOrThrow(_cursor, "event_type")
                    val _cursorIndexOfTorvoroId: Int = getColumnIndexOrThrow(_cursor, "torvoro_id")
                    val _cursorIndexOfCreatedDate: Int = getColumnIndexOrThrow(_cursor, "created_date")
                    val _cursorIndexOfUploadDate: Int = getColumnIndexOrThrow(_cursor, "upload_date")
                    val _cursorIndexOfUploadError: Int = getColumnIndexOrThrow(_cursor, "upload_error")
                    val _cursorIndexOfFailCount: Int = getColumnIndexOrThrow(_cursor, "fail_count")
                    // The list is sized to the cursor's row count, so adding rows does not grow
                    // it.
                    val _result: MutableList<ShareEvent> = ArrayList<ShareEvent>(_cursor.getCount())
                    while (_cursor.moveToNext()) {
                        val _item: ShareEvent
                        val _tmpValue: String
                        _tmpValue = _cursor.getString(_cursorIndexOfValue)
                        val _tmpType: MimeType
                        val _tmp: String
                        _tmp = _cursor.getString(_cursorIndexOfType)
                        // The stored text must match a known MimeType, because findMatching's
                        // result is asserted non-null.
                        _tmpType = MimeType.findMatching(_tmp)!!
                        val _tmpFullType: String
                        _tmpFullType = _cursor.getString(_cursorIndexOfFullType)
                        val _tmpIdentity: String
                        _tmpIdentity = _cursor.getString(_cursorIndexOfIdentity)
                        // Only content, type, type_full and identity go through the constructor;
                        // id and the remaining columns are assigned to the built object
                        // afterwards.
                        _item = ShareEvent(_tmpValue, _tmpType, _tmpFullType, _tmpIdentity)
                        val _tmpId: Long
                        _tmpId = _cursor.getLong(_cursorIndexOfId)
                        _item.id = _tmpId
                        val _tmp_1: Int
                        _tmp_1 = _cursor.getInt(_cursorIndexOfEventType)
                        // Reverses the toTypeId mapping that the insert adapter applied.
                        val _tmpEventType = __actionEventTypeConverter.fromTypeId(_tmp_1)
                        _item.eventType = _tmpEventType
                        val _tmpTorvoroId: Int
                        _tmpTorvoroId = _cursor.getInt(_cursorIndexOfTorvoroId)
                        _item.torvoroId = _tmpTorvoroId
                        val _tmpCreatedDate: Long
                        _tmpCreatedDate = _cursor.getLong(_cursorIndexOfCreatedDate)
                        _item.createdDate = _tmpCreatedDate
                        val _tmpUploadDate: Long
                        _tmpUploadDate = _cursor.getLong(_cursorIndexOfUploadDate)
                        _item.uploadDate = _tmpUploadDate
                        val _tmpUploadError: String
                        _tmpUploadError = _cursor.getString(_cursorIndexOfUploadError)
                        _item.uploadError = _tmpUploadError
                        val _tmpFailCount: Int
                        _tmpFailCount = _cursor.getInt(_cursorIndexOfFailCount)
                        _item.failCount = _tmpFailCount
                        _result.add(_item)
                    }
                    return _result
                } finally {
                    // Closing in finally frees the cursor even when a column lookup or a row
                    // mapping throws.
                    _cursor.close()
                }
            }

            // The statement stays bound for every re-run of this LiveData, so it is returned to
            // Room's pool only when this callable object is finalized.
            protected fun finalize() {
                _statement.release()
            }
        })
    }

    /**
     * Looks up one event by id on Room's executor. It returns null when no row matches, and LIMIT
     * 1 stops after the first match.
     */
    public override suspend fun findById(id: Long): ShareEvent? {
        val _sql: String = "SELECT * FROM share_event WHERE id=? LIMIT 1"
        val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, 1)
        var _argIndex: Int = 1
        _statement.bindLong(_argIndex, id)
        // The false argument runs this read outside a transaction.
        return CoroutinesRoom.execute(__db, false,
                object : Callable<ShareEvent?> {
            public override fun call(): ShareEvent? {
                val _cursor: Cursor = query(__db, _statement, false, null)
                try {
                    val _cursorIndexOfValue: Int = getColumnIndexOrThrow(_cursor, "content")
                    val _cursorIndexOfType: Int = getColumnIndexOrThrow(_cursor, "type")
                    val _cursorIndexOfFullType: Int = getColumnIndexOrThrow(_cursor, "type_full")
                    val _cursorIndexOfIdentity: Int = getColumnIndexOrThrow(_cursor, "identity")
                    val _cursorIndexOfId: Int = getColumnIndexOrThrow(_cursor, "id")
                    val _cursorIndexOfEventType: Int = getColumnIndexOrThrow(_cursor, "event_type")
                    val _cursorIndexOfTorvoroId: Int = getColumnIndexOrThrow(_cursor, "torvoro_id")
                    val _cursorIndexOfCreatedDate: Int = getColumnIndexOrThrow(_cursor, "created_date")
                    val _cursorIndexOfUploadDate: Int = getColumnIndexOrThrow(_cursor, "upload_date")
                    val _cursorIndexOfUploadError: Int = getColumnIndexOrThrow(_cursor, "upload_error")
                    val _cursorIndexOfFailCount: Int = getColumnIndexOrThrow(_cursor, "fail_count")
                    val _result: ShareEvent?
                    if (_cursor.moveToFirst()) {
                        val _tmpValue: String
                        _tmpValue = _cursor.getString(_cursorIndexOfValue)
                        val _tmpType: MimeType
                        val _tmp: String
                        _tmp = _cursor.getString(_cursorIndexOfType)
                        _tmpType = MimeType.findMatching(_tmp)!!
                        val _tmpFullType: String
                        _tmpFullType = _cursor.getString(_cursorIndexOfFullType)
                        val _tmpIdentity: String
                        _tmpIdentity = _cursor.getString(_cursorIndexOfIdentity)
                        // As in the live query, the four constructor values come first and the
                        // other columns are set afterwards.
                        _result = ShareEvent(_tmpValue, _tmpType, _tmpFullType, _tmpIdentity)
                        val _tmpId: Long
                        _tmpId = _cursor.getLong(_cursorIndexOfId)
                        _result.id = _tmpId
                        val _tmp_1: Int
                        _tmp_1 = _cursor.getInt(_cursorIndexOfEventType)
                        // Uses the same converter instance as the insert, so the integer read here
                        // maps back to the type that was written.
                        val _tmpEventType = __actionEventTypeConverter.fromTypeId(_tmp_1)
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
                        _result = null
                    }
                    return _result
                } finally {
                    _cursor.close()
                    // The statement is used only once, so it is released right after the read,
                    // unlike the live query's, which waits for finalization.
                    _statement.release()
                }
            }
        })
    }
}
