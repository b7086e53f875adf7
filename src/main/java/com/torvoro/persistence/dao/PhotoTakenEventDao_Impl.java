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

import com.torvoro.model.internal.event.PhotoTakenEvent;
import com.torvoro.persistence.type.ActionEventTypeConverter;

import java.util.concurrent.Callable;
import java.util.concurrent.atomic.AtomicBoolean;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * Room-style DAO for photo_taken_event rows. Inserts replace on key conflict, deletes match on id
 * only, and lookups return null when nothing matches.
 */
public final class PhotoTakenEventDao_Impl implements PhotoTakenEventDao {
   public final RoomDatabase __db;

   public final EntityInsertionAdapter<PhotoTakenEvent> __insertionAdapterOfPhotoTakenEvent;

   public final EntityDeletionOrUpdateAdapter<PhotoTakenEvent> __deletionAdapterOfPhotoTakenEvent;

   public final ActionEventTypeConverter __actionEventTypeConverter = new ActionEventTypeConverter();

   /**
    * The adapters and the converter are built once per instance and shared by all calls on the
    * given database.
    */
   public PhotoTakenEventDao_Impl(final RoomDatabase __db) {
      this.__db = __db;
      this.__insertionAdapterOfPhotoTakenEvent = new EntityInsertionAdapter<PhotoTakenEvent>(__db) {
         @Override
         public String createQuery() {
            // An id of 0 becomes NULL through nullif, so a new event gets a generated key. A
            // nonzero id replaces the row with that id. Bind indices 1 to 10 follow this column
            // order.
            return "INSERT OR REPLACE INTO `photo_taken_event` (`name`,`tmp_filename`,`filename`,`id`,`event_type`,`torvoro_id`,`created_date`,`upload_date`,`upload_error`,`fail_count`) VALUES (?,?,?,nullif(?, 0),?,?,?,?,?,?)";
         }

         @Override
         public void bind(final SupportSQLiteStatement statement,
             final PhotoTakenEvent entity) {
            // Each nullable string is bound as NULL explicitly rather than passed through.
            if (entity.getName() == null) {
               statement.bindNull(1);
            } else {
               statement.bindString(1, entity.getName());
            }
            if (entity.getTmpFilename() == null) {
               statement.bindNull(2);
            } else {
               statement.bindString(2, entity.getTmpFilename());
            }
            if (entity.getFilename() == null) {
               statement.bindNull(3);
            } else {
               statement.bindString(3, entity.getFilename());
            }
            statement.bindLong(4, entity.getId());
            // The event type is stored as the converter's numeric id, and fromTypeId maps it back
            // in findById.
            final long _tmp = __actionEventTypeConverter.toTypeId(entity.getEventType());
            statement.bindLong(5, _tmp);
            statement.bindLong(6, entity.getTorvoroId());
            statement.bindLong(7, entity.getCreatedDate());
            statement.bindLong(8, entity.getUploadDate());
            if (entity.getUploadError() == null) {
               statement.bindNull(9);
            } else {
               statement.bindString(9, entity.getUploadError());
            }
            statement.bindLong(10, entity.getFailCount());
        }
      };
      this.__deletionAdapterOfPhotoTakenEvent = new EntityDeletionOrUpdateAdapter<PhotoTakenEvent>(__db) {
         @Override
         public String createQuery() {
            // Only the id is matched, so the other entity fields are ignored when deleting.
            return "DELETE FROM `photo_taken_event` WHERE `id` = ?";
         }

         @Override
         public void bind(final SupportSQLiteStatement statement,
             final PhotoTakenEvent entity) {
            statement.bindLong(1, entity.getId());
        }
      };
      new AtomicBoolean(false);
   }

   @Override
   public Object existsByFilename(final String filename,
       final Continuation<? super Boolean> $completion) {
      // EXISTS yields one row holding 0 or 1. A null filename is bound as NULL, and filename=NULL
      // matches no row in SQL, so the answer is false rather than a search for null filenames.
      final String _sql = "SELECT EXISTS(SELECT 1 FROM photo_taken_event WHERE filename=?)";
      final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
      int _argIndex = 1;
      if (filename == null) {
         _statement.bindNull(_argIndex);
      } else {
         _statement.bindString(_argIndex, filename);
      }
      return CoroutinesRoom.execute(__db, false, new Callable<Boolean>() {
        @Override
        public Boolean call() {
            final Boolean _result;
              final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
              try {
                if (_cursor.moveToFirst()) {
                  Integer _tmp;
                  if (_cursor.isNull(0)) {
                    _tmp = null;
                  } else {
                    _tmp = _cursor.getInt(0);
                  }
                  // a NULL column value leaves the result null
                  if (_tmp == null) {
                    _result = null;
                  } else {
                    // Any nonzero value counts as true.
                    _result = _tmp != 0;
                  }
                } else {
                  _result = null;
                }
                return _result;
              } finally {
                // The cursor is closed and the pooled statement released whether or not reading
                // throws.
                _cursor.close();
                  _statement.release();
              }
          }
      }, $completion);
   }

   @Override
   public Object findById(final long id, final Continuation<? super PhotoTakenEvent> $completion) {
      // LIMIT 1 with moveToFirst maps at most one row. No match resumes with null.
      final String _sql = "SELECT * FROM photo_taken_event WHERE id=? LIMIT 1";
      final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
      int _argIndex = 1;
      _statement.bindLong(_argIndex, id);
      return CoroutinesRoom.execute(__db, false, new Callable<PhotoTakenEvent>() {
         @Override
         public PhotoTakenEvent call() {
            final PhotoTakenEvent _result;
              final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
              try {
                final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
                final int _cursorIndexOfTmpFilename = CursorUtil.getColumnIndexOrThrow(_cursor, "tmp_filename");
                final int _cursorIndexOfFilename = CursorUtil.getColumnIndexOrThrow(_cursor, "filename");
                final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
                final int _cursorIndexOfEventType = CursorUtil.getColumnIndexOrThrow(_cursor, "event_type");
                final int _cursorIndexOfTorvoroId = CursorUtil.getColumnIndexOrThrow(_cursor, "torvoro_id");
                final int _cursorIndexOfCreatedDate = CursorUtil.getColumnIndexOrThrow(_cursor, "created_date");
                final int _cursorIndexOfUploadDate = CursorUtil.getColumnIndexOrThrow(_cursor, "upload_date");
                final int _cursorIndexOfUploadError = CursorUtil.getColumnIndexOrThrow(_cursor, "upload_error");
                final int _cursorIndexOfFailCount = CursorUtil.getColumnIndexOrThrow(_cursor, "fail_count");
                if (_cursor.moveToFirst()) {
                  final String _tmpName;
                  _tmpName = _cursor.getString(_cursorIndexOfName);
                  final String _tmpTmpFilename;
                  _tmpTmpFilename = _cursor.getString(_cursorIndexOfTmpFilename);
                  final String _tmpFilename;
                  _tmpFilename = _cursor.getString(_cursorIndexOfFilename);
                  // The constructor takes the three name fields. The id, type, upload state and
                  // fail count are set from the same row afterwards.
                  _result = new PhotoTakenEvent(_tmpName,_tmpTmpFilename,_tmpFilename);
                  _result.setId(_cursor.getLong(_cursorIndexOfId));
                  final int _tmpTypeId;
                  _tmpTypeId = _cursor.getInt(_cursorIndexOfEventType);
                  _result.setEventType(__actionEventTypeConverter.fromTypeId(_tmpTypeId));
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
                  _statement.release();
              }
          }
      }, $completion);
   }

  @Override
   public Object insert(final PhotoTakenEvent event, final Continuation<? super Long> $completion) {
      // The task wraps the insert in its own transaction and resumes with the new row id.
      return CoroutinesRoom.execute(__db, true, new InsertTask(this, event), $completion);
   }

  @Override
   public Object delete(final PhotoTakenEvent event, final Continuation<? super Unit> $completion) {
      return CoroutinesRoom.execute(__db, true, new DeleteTask(this, event), $completion);
   }

  /**
   * Inserts one PhotoTakenEvent inside a transaction and returns the row id reported by the insert.
   */
  public static class InsertTask implements Callable<Long> {
      public final PhotoTakenEventDao_Impl dao;
      public final PhotoTakenEvent event;

      public InsertTask(PhotoTakenEventDao_Impl dao, PhotoTakenEvent event) {
          this.dao = dao;
          this.event = event;
      }

      @Override
      public Long call() {
          // If the insert throws, the transaction is never marked successful, so endTransaction
          // rolls it back and the exception propagates.
          this.dao.__db.beginTransaction();

          Long id;
          try {
              id = this.dao.__insertionAdapterOfPhotoTakenEvent.insertAndReturnId(this.event);
              this.dao.__db.setTransactionSuccessful();
          } finally {
              this.dao.__db.endTransaction();
          }

          return id;
      }
  }

  /**
   * Deletes one PhotoTakenEvent by id inside a transaction and returns Unit.
   */
  public static class DeleteTask implements Callable<Unit> {
      public final PhotoTakenEventDao_Impl dao;
      public final PhotoTakenEvent event;

      public DeleteTask(final PhotoTakenEventDao_Impl dao, final PhotoTakenEvent event) {
          this.dao = dao;
          this.event = event;
      }

      @Override
      public Unit call() {
          this.dao.__db.beginTransaction();

          Unit result;
          try {
              // An id matching no row removes nothing and raises no error. The affected-row count is
              // not used.
              this.dao.__deletionAdapterOfPhotoTakenEvent.handle(this.event);
              this.dao.__db.setTransactionSuccessful();
              result = Unit.INSTANCE;
          } finally {
              this.dao.__db.endTransaction();
          }

          return result;
      }
  }
}
