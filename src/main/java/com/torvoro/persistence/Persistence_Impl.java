package com.torvoro.persistence;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SimpleSQLiteQuery;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import com.torvoro.persistence.dao.ActionButtonDao;
import com.torvoro.persistence.dao.ActionButtonDao_Impl;
import com.torvoro.persistence.dao.ActionButtonEventDao;
import com.torvoro.persistence.dao.ActionButtonEventDao_Impl;
import com.torvoro.persistence.dao.AlarmEventDao;
import com.torvoro.persistence.dao.AlarmEventDao_Impl;
import com.torvoro.persistence.dao.BarcodeEventDao;
import com.torvoro.persistence.dao.BarcodeEventDao_Impl;
import com.torvoro.persistence.dao.BluetoothEventDao;
import com.torvoro.persistence.dao.BluetoothEventDao_Impl;
import com.torvoro.persistence.dao.BtDeviceDao;
import com.torvoro.persistence.dao.BtDeviceDao_Impl;
import com.torvoro.persistence.dao.CallEventDao;
import com.torvoro.persistence.dao.CallEventDao_Impl;
import com.torvoro.persistence.dao.CommonDao;
import com.torvoro.persistence.dao.CommonDao_Impl;
import com.torvoro.persistence.dao.GpsCircleDao;
import com.torvoro.persistence.dao.GpsCircleDao_Impl;
import com.torvoro.persistence.dao.GpsEventDao;
import com.torvoro.persistence.dao.GpsEventDao_Impl;
import com.torvoro.persistence.dao.NotificationEventDao;
import com.torvoro.persistence.dao.NotificationEventDao_Impl;
import com.torvoro.persistence.dao.PhotoTakenEventDao;
import com.torvoro.persistence.dao.PhotoTakenEventDao_Impl;
import com.torvoro.persistence.dao.RingmodeEventDao;
import com.torvoro.persistence.dao.RingmodeEventDao_Impl;
import com.torvoro.persistence.dao.ShareEventDao;
import com.torvoro.persistence.dao.ShareEventDao_Impl;
import com.torvoro.persistence.dao.SimpleEventDao;
import com.torvoro.persistence.dao.SimpleEventDao_Impl;
import com.torvoro.persistence.dao.SmsEventDao;
import com.torvoro.persistence.dao.SmsEventDao_Impl;
import com.torvoro.persistence.dao.StatsEventDao;
import com.torvoro.persistence.dao.StatsEventDao_Impl;
import com.torvoro.persistence.dao.WebEventDao;
import com.torvoro.persistence.dao.WebEventDao_Impl;
import com.torvoro.persistence.dao.WifiEventDao;
import com.torvoro.persistence.dao.WifiEventDao_Impl;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;

/**
 * Database with 18 tables. Fifteen are event tables that share the same seven trailing columns;
 * the other three are action_button, bt_device and gps_circle. Every table name appears in five
 * places here: create, drop, validate, the invalidation tracker and clear. All five must change
 * together when a table is added, renamed or removed. No table declares a foreign key, so the
 * order of drops and deletes does not matter.
 */
@SuppressWarnings("unchecked")
public final class Persistence_Impl extends Persistence {
  /**
   * Each DAO field stays null until its getter is first called, and is then set once for the life
   * of this database object. The fields are volatile because the getters read them outside the
   * lock.
   */
  public volatile CommonDao _commonDao;

  public volatile ActionButtonDao _actionButtonDao;

  public volatile BtDeviceDao _btDeviceDao;

  public volatile GpsCircleDao _gpsCircleDao;

  public volatile ActionButtonEventDao _actionButtonEventDao;

  public volatile BluetoothEventDao _bluetoothEventDao;

  public volatile CallEventDao _callEventDao;

  public volatile GpsEventDao _gpsEventDao;

  public volatile PhotoTakenEventDao _photoTakenEventDao;

  public volatile RingmodeEventDao _ringmodeEventDao;

  public volatile SimpleEventDao _simpleEventDao;

  public volatile SmsEventDao _smsEventDao;

  public volatile WebEventDao _webEventDao;

  public volatile WifiEventDao _wifiEventDao;

  public volatile BarcodeEventDao _barcodeEventDao;

  public volatile NotificationEventDao _notificationEventDao;

  public volatile ShareEventDao _shareEventDao;

  public volatile StatsEventDao _statsEventDao;

  public volatile AlarmEventDao _alarmEventDao;

  @Override
  public SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // 29 is the schema version. A file with a lower stored version goes through migrations. If no
    // migration covers the gap and destructive fallback is allowed, it goes through dropAllTables
    // and then createAllTables. Changing any CREATE statement, any validation column or the
    // identity hash means raising this number and supplying a migration. The two strings after the
    // delegate are the identity hash and an alternative hash that is also accepted as a match.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(29) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // The event tables end with the same seven columns: id, event_type, torvoro_id,
        // created_date, upload_date, upload_error and fail_count. AUTOINCREMENT keeps the id of a
        // deleted row from ever being handed out again. upload_error is NOT NULL, so an event with
        // no error must still store a non-null text.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `action_button_event` (`button_id` TEXT NOT NULL, `id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `event_type` INTEGER NOT NULL, `torvoro_id` INTEGER NOT NULL, `created_date` INTEGER NOT NULL, `upload_date` INTEGER NOT NULL, `upload_error` TEXT NOT NULL, `fail_count` INTEGER NOT NULL)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `bluetooth_event` (`device_name` TEXT NOT NULL, `device_address` TEXT NOT NULL, `device_type` TEXT NOT NULL, `device_services` TEXT NOT NULL, `id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `event_type` INTEGER NOT NULL, `torvoro_id` INTEGER NOT NULL, `created_date` INTEGER NOT NULL, `upload_date` INTEGER NOT NULL, `upload_error` TEXT NOT NULL, `fail_count` INTEGER NOT NULL)");
        // call_duration, ringtone_duration and connected are the only nullable columns in this
        // table. Their validation entries use a NOT NULL flag of false, and both places must
        // change together.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `call_event` (`number` TEXT NOT NULL, `call_duration` INTEGER, `ringtone_duration` INTEGER, `connected` INTEGER, `id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `event_type` INTEGER NOT NULL, `torvoro_id` INTEGER NOT NULL, `created_date` INTEGER NOT NULL, `upload_date` INTEGER NOT NULL, `upload_error` TEXT NOT NULL, `fail_count` INTEGER NOT NULL)");
        // gps_event has 16 columns: 9 of its own plus the 7 shared ones. circle_id is nullable and
        // carries no foreign key. The database never checks it against the ids in gps_circle.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `gps_event` (`latitude` REAL NOT NULL, `longitude` REAL NOT NULL, `gps_accuracy` REAL NOT NULL, `gps_altitude` REAL NOT NULL, `gps_bearing` REAL NOT NULL, `gps_provider` TEXT NOT NULL, `gps_speed` REAL NOT NULL, `gps_time` INTEGER NOT NULL, `circle_id` INTEGER, `id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `event_type` INTEGER NOT NULL, `torvoro_id` INTEGER NOT NULL, `created_date` INTEGER NOT NULL, `upload_date` INTEGER NOT NULL, `upload_error` TEXT NOT NULL, `fail_count` INTEGER NOT NULL)");
        // tmp_filename and filename are nullable; name is not.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `photo_taken_event` (`name` TEXT NOT NULL, `tmp_filename` TEXT, `filename` TEXT, `id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `event_type` INTEGER NOT NULL, `torvoro_id` INTEGER NOT NULL, `created_date` INTEGER NOT NULL, `upload_date` INTEGER NOT NULL, `upload_error` TEXT NOT NULL, `fail_count` INTEGER NOT NULL)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `ringmode_event` (`mode` INTEGER NOT NULL, `id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `event_type` INTEGER NOT NULL, `torvoro_id` INTEGER NOT NULL, `created_date` INTEGER NOT NULL, `upload_date` INTEGER NOT NULL, `upload_error` TEXT NOT NULL, `fail_count` INTEGER NOT NULL)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `simple_event` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `event_type` INTEGER NOT NULL, `torvoro_id` INTEGER NOT NULL, `created_date` INTEGER NOT NULL, `upload_date` INTEGER NOT NULL, `upload_error` TEXT NOT NULL, `fail_count` INTEGER NOT NULL)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `sms_event` (`body` TEXT NOT NULL, `remote_number` TEXT NOT NULL, `status_code` INTEGER NOT NULL, `id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `event_type` INTEGER NOT NULL, `torvoro_id` INTEGER NOT NULL, `created_date` INTEGER NOT NULL, `upload_date` INTEGER NOT NULL, `upload_error` TEXT NOT NULL, `fail_count` INTEGER NOT NULL)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `web_event` (`url` TEXT, `id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `event_type` INTEGER NOT NULL, `torvoro_id` INTEGER NOT NULL, `created_date` INTEGER NOT NULL, `upload_date` INTEGER NOT NULL, `upload_error` TEXT NOT NULL, `fail_count` INTEGER NOT NULL)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `wifi_event` (`ssid` TEXT, `id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `event_type` INTEGER NOT NULL, `torvoro_id` INTEGER NOT NULL, `created_date` INTEGER NOT NULL, `upload_date` INTEGER NOT NULL, `upload_error` TEXT NOT NULL, `fail_count` INTEGER NOT NULL)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `barcode_event` (`barcode_data` TEXT NOT NULL, `barcode_additional_content` TEXT, `id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `event_type` INTEGER NOT NULL, `torvoro_id` INTEGER NOT NULL, `created_date` INTEGER NOT NULL, `upload_date` INTEGER NOT NULL, `upload_error` TEXT NOT NULL, `fail_count` INTEGER NOT NULL)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `notification_event` (`title` TEXT NOT NULL, `body` TEXT NOT NULL, `action` TEXT NOT NULL, `url` TEXT NOT NULL, `image` TEXT NOT NULL, `package_name` TEXT NOT NULL, `pushed_date` INTEGER NOT NULL, `id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `event_type` INTEGER NOT NULL, `torvoro_id` INTEGER NOT NULL, `created_date` INTEGER NOT NULL, `upload_date` INTEGER NOT NULL, `upload_error` TEXT NOT NULL, `fail_count` INTEGER NOT NULL)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `share_event` (`content` TEXT NOT NULL, `type` TEXT NOT NULL, `type_full` TEXT NOT NULL, `identity` TEXT NOT NULL, `id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `event_type` INTEGER NOT NULL, `torvoro_id` INTEGER NOT NULL, `created_date` INTEGER NOT NULL, `upload_date` INTEGER NOT NULL, `upload_error` TEXT NOT NULL, `fail_count` INTEGER NOT NULL)");
        // Every column of its own in this table is nullable; only the shared columns are NOT NULL.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `stats_event` (`battery` TEXT, `memory` TEXT, `security` TEXT, `storage` TEXT, `telephony` TEXT, `id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `event_type` INTEGER NOT NULL, `torvoro_id` INTEGER NOT NULL, `created_date` INTEGER NOT NULL, `upload_date` INTEGER NOT NULL, `upload_error` TEXT NOT NULL, `fail_count` INTEGER NOT NULL)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `alarm_event` (`title` TEXT NOT NULL, `message` TEXT NOT NULL, `id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `event_type` INTEGER NOT NULL, `torvoro_id` INTEGER NOT NULL, `created_date` INTEGER NOT NULL, `upload_date` INTEGER NOT NULL, `upload_error` TEXT NOT NULL, `fail_count` INTEGER NOT NULL)");
        // `group` is an SQL keyword and works as a column name only because of the backticks. The
        // text primary key button_id allows at most one row per button.
        // action_button_event.button_id is not a foreign key to this table, so deleting a button
        // leaves its event rows in place.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `action_button` (`button_id` TEXT NOT NULL, `text` TEXT NOT NULL, `icon` INTEGER NOT NULL, `color` INTEGER NOT NULL, `order_index` INTEGER NOT NULL, `group` TEXT, PRIMARY KEY(`button_id`))");
        // Keyed by address, so there is at most one row per device address.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `bt_device` (`name` TEXT NOT NULL, `address` TEXT NOT NULL, `type` TEXT NOT NULL, `services` TEXT NOT NULL, `connected` INTEGER NOT NULL, PRIMARY KEY(`address`))");
        // Unlike the event tables, id is declared last here. It is still the AUTOINCREMENT key.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `gps_circle` (`name` TEXT NOT NULL, `address` TEXT NOT NULL, `entry_notification` INTEGER NOT NULL, `exit_notification` INTEGER NOT NULL, `center_latitude` REAL NOT NULL, `center_longitude` REAL NOT NULL, `diameter_value` INTEGER NOT NULL, `diameter_unit` INTEGER NOT NULL, `id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL)");
        // Bookkeeping table for the identity hash. It is absent from dropAllTables, the
        // invalidation tracker and clearAllTables, so clearing data leaves the stored hash in
        // place.
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // The hash written here must equal the identity hash passed to RoomOpenHelper at the end
        // of createOpenHelper. On every open the stored value is compared with it, so a schema
        // change that keeps the same version number is caught rather than silently used. INSERT OR
        // REPLACE on the fixed key 42 keeps exactly one row in this table, however often
        // createAllTables runs.
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '6f818f0416278d298d1e17683b778272')");
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        // Drops only the 18 entity tables. room_master_table is kept, and its row is rewritten
        // when createAllTables runs again.
        _db.execSQL("DROP TABLE IF EXISTS `action_button_event`");
        _db.execSQL("DROP TABLE IF EXISTS `bluetooth_event`");
        _db.execSQL("DROP TABLE IF EXISTS `call_event`");
        _db.execSQL("DROP TABLE IF EXISTS `gps_event`");
        _db.execSQL("DROP TABLE IF EXISTS `photo_taken_event`");
        _db.execSQL("DROP TABLE IF EXISTS `ringmode_event`");
        _db.execSQL("DROP TABLE IF EXISTS `simple_event`");
        _db.execSQL("DROP TABLE IF EXISTS `sms_event`");
        _db.execSQL("DROP TABLE IF EXISTS `web_event`");
        _db.execSQL("DROP TABLE IF EXISTS `wifi_event`");
        _db.execSQL("DROP TABLE IF EXISTS `barcode_event`");
        _db.execSQL("DROP TABLE IF EXISTS `notification_event`");
        _db.execSQL("DROP TABLE IF EXISTS `share_event`");
        _db.execSQL("DROP TABLE IF EXISTS `stats_event`");
        _db.execSQL("DROP TABLE IF EXISTS `alarm_event`");
        _db.execSQL("DROP TABLE IF EXISTS `action_button`");
        _db.execSQL("DROP TABLE IF EXISTS `bt_device`");
        _db.execSQL("DROP TABLE IF EXISTS `gps_circle`");
        // Callbacks hear about the destructive step only after every table is gone. The null check
        // covers a database built without callbacks.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onDestructiveMigration(_db);
          }
        }
      }

      @Override
      public void onCreate(SupportSQLiteDatabase _db) {
        // Runs only when the file has just been created, after createAllTables has built the
        // tables.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        // mDatabase is set before the invalidation tracker is initialised, because the tracker
        // works on this open database. Registered callbacks run last and find both ready.
        mDatabase = _db;
        internalInitInvalidationTracker(_db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      @Override
      public void onPreMigrate(SupportSQLiteDatabase _db) {
        // Removes full-text-search sync triggers before any migration step runs. No FTS tables are
        // declared here, so none are expected.
        DBUtil.dropFtsSyncTriggers(_db);
      }

      @Override
      public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
        // Map capacities equal the column count: 8 here, which is 1 column of its own plus the 7
        // shared ones.
        final HashMap<String, TableInfo.Column> _columnsActionButtonEvent = new HashMap<String, TableInfo.Column>(8);
        _columnsActionButtonEvent.put("button_id", new TableInfo.Column("button_id", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // id has primary-key position 1 as the single key column. Every other column here has 0.
        _columnsActionButtonEvent.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsActionButtonEvent.put("event_type", new TableInfo.Column("event_type", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsActionButtonEvent.put("torvoro_id", new TableInfo.Column("torvoro_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsActionButtonEvent.put("created_date", new TableInfo.Column("created_date", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsActionButtonEvent.put("upload_date", new TableInfo.Column("upload_date", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsActionButtonEvent.put("upload_error", new TableInfo.Column("upload_error", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsActionButtonEvent.put("fail_count", new TableInfo.Column("fail_count", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // No foreign keys or indices are declared, so the table on disk must have none either for
        // the comparison to pass.
        final HashSet<TableInfo.ForeignKey> _foreignKeysActionButtonEvent = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesActionButtonEvent = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoActionButtonEvent = new TableInfo("action_button_event", _columnsActionButtonEvent, _foreignKeysActionButtonEvent, _indicesActionButtonEvent);
        final TableInfo _existingActionButtonEvent = TableInfo.read(_db, "action_button_event");
        if (! _infoActionButtonEvent.equals(_existingActionButtonEvent)) {
          return new RoomOpenHelper.ValidationResult(false, "action_button_event(com.torvoro.model.internal.event.ActionButtonEvent).\n"
                  + " Expected:\n" + _infoActionButtonEvent + "\n"
                  + " Found:\n" + _existingActionButtonEvent);
        }
        final HashMap<String, TableInfo.Column> _columnsBluetoothEvent = new HashMap<String, TableInfo.Column>(11);
        _columnsBluetoothEvent.put("device_name", new TableInfo.Column("device_name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBluetoothEvent.put("device_address", new TableInfo.Column("device_address", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBluetoothEvent.put("device_type", new TableInfo.Column("device_type", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBluetoothEvent.put("device_services", new TableInfo.Column("device_services", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBluetoothEvent.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBluetoothEvent.put("event_type", new TableInfo.Column("event_type", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBluetoothEvent.put("torvoro_id", new TableInfo.Column("torvoro_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBluetoothEvent.put("created_date", new TableInfo.Column("created_date", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBluetoothEvent.put("upload_date", new TableInfo.Column("upload_date", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBluetoothEvent.put("upload_error", new TableInfo.Column("upload_error", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBluetoothEvent.put("fail_count", new TableInfo.Column("fail_count", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysBluetoothEvent = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesBluetoothEvent = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoBluetoothEvent = new TableInfo("bluetooth_event", _columnsBluetoothEvent, _foreignKeysBluetoothEvent, _indicesBluetoothEvent);
        final TableInfo _existingBluetoothEvent = TableInfo.read(_db, "bluetooth_event");
        if (! _infoBluetoothEvent.equals(_existingBluetoothEvent)) {
          return new RoomOpenHelper.ValidationResult(false, "bluetooth_event(com.torvoro.model.internal.event.BluetoothEvent).\n"
                  + " Expected:\n" + _infoBluetoothEvent + "\n"
                  + " Found:\n" + _existingBluetoothEvent);
        }
        final HashMap<String, TableInfo.Column> _columnsCallEvent = new HashMap<String, TableInfo.Column>(11);
        _columnsCallEvent.put("number", new TableInfo.Column("number", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // Declared nullable to match the CREATE statement, which has no NOT NULL on this column.
        _columnsCallEvent.put("call_duration", new TableInfo.Column("call_duration", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCallEvent.put("ringtone_duration", new TableInfo.Column("ringtone_duration", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCallEvent.put("connected", new TableInfo.Column("connected", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCallEvent.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCallEvent.put("event_type", new TableInfo.Column("event_type", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCallEvent.put("torvoro_id", new TableInfo.Column("torvoro_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCallEvent.put("created_date", new TableInfo.Column("created_date", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCallEvent.put("upload_date", new TableInfo.Column("upload_date", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCallEvent.put("upload_error", new TableInfo.Column("upload_error", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCallEvent.put("fail_count", new TableInfo.Column("fail_count", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysCallEvent = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesCallEvent = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoCallEvent = new TableInfo("call_event", _columnsCallEvent, _foreignKeysCallEvent, _indicesCallEvent);
        final TableInfo _existingCallEvent = TableInfo.read(_db, "call_event");
        if (! _infoCallEvent.equals(_existingCallEvent)) {
          return new RoomOpenHelper.ValidationResult(false, "call_event(com.torvoro.model.internal.event.CallEvent).\n"
                  + " Expected:\n" + _infoCallEvent + "\n"
                  + " Found:\n" + _existingCallEvent);
        }
        final HashMap<String, TableInfo.Column> _columnsGpsEvent = new HashMap<String, TableInfo.Column>(16);
        _columnsGpsEvent.put("latitude", new TableInfo.Column("latitude", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGpsEvent.put("longitude", new TableInfo.Column("longitude", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGpsEvent.put("gps_accuracy", new TableInfo.Column("gps_accuracy", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGpsEvent.put("gps_altitude", new TableInfo.Column("gps_altitude", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGpsEvent.put("gps_bearing", new TableInfo.Column("gps_bearing", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGpsEvent.put("gps_provider", new TableInfo.Column("gps_provider", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGpsEvent.put("gps_speed", new TableInfo.Column("gps_speed", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGpsEvent.put("gps_time", new TableInfo.Column("gps_time", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // Nullable, matching the CREATE statement for gps_event.
        _columnsGpsEvent.put("circle_id", new TableInfo.Column("circle_id", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGpsEvent.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGpsEvent.put("event_type", new TableInfo.Column("event_type", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGpsEvent.put("torvoro_id", new TableInfo.Column("torvoro_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGpsEvent.put("created_date", new TableInfo.Column("created_date", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGpsEvent.put("upload_date", new TableInfo.Column("upload_date", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGpsEvent.put("upload_error", new TableInfo.Column("upload_error", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGpsEvent.put("fail_count", new TableInfo.Column("fail_count", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysGpsEvent = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesGpsEvent = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoGpsEvent = new TableInfo("gps_event", _columnsGpsEvent, _foreignKeysGpsEvent, _indicesGpsEvent);
        final TableInfo _existingGpsEvent = TableInfo.read(_db, "gps_event");
        if (! _infoGpsEvent.equals(_existingGpsEvent)) {
          return new RoomOpenHelper.ValidationResult(false, "gps_event(com.torvoro.model.internal.event.GpsEvent).\n"
                  + " Expected:\n" + _infoGpsEvent + "\n"
                  + " Found:\n" + _existingGpsEvent);
        }
        final HashMap<String, TableInfo.Column> _columnsPhotoTakenEvent = new HashMap<String, TableInfo.Column>(10);
        _columnsPhotoTakenEvent.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPhotoTakenEvent.put("tmp_filename", new TableInfo.Column("tmp_filename", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPhotoTakenEvent.put("filename", new TableInfo.Column("filename", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPhotoTakenEvent.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPhotoTakenEvent.put("event_type", new TableInfo.Column("event_type", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPhotoTakenEvent.put("torvoro_id", new TableInfo.Column("torvoro_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPhotoTakenEvent.put("created_date", new TableInfo.Column("created_date", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPhotoTakenEvent.put("upload_date", new TableInfo.Column("upload_date", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPhotoTakenEvent.put("upload_error", new TableInfo.Column("upload_error", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPhotoTakenEvent.put("fail_count", new TableInfo.Column("fail_count", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysPhotoTakenEvent = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesPhotoTakenEvent = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoPhotoTakenEvent = new TableInfo("photo_taken_event", _columnsPhotoTakenEvent, _foreignKeysPhotoTakenEvent, _indicesPhotoTakenEvent);
        final TableInfo _existingPhotoTakenEvent = TableInfo.read(_db, "photo_taken_event");
        if (! _infoPhotoTakenEvent.equals(_existingPhotoTakenEvent)) {
          return new RoomOpenHelper.ValidationResult(false, "photo_taken_event(com.torvoro.model.internal.event.PhotoTakenEvent).\n"
                  + " Expected:\n" + _infoPhotoTakenEvent + "\n"
                  + " Found:\n" + _existingPhotoTakenEvent);
        }
        final HashMap<String, TableInfo.Column> _columnsRingmodeEvent = new HashMap<String, TableInfo.Column>(8);
        _columnsRingmodeEvent.put("mode", new TableInfo.Column("mode", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRingmodeEvent.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRingmodeEvent.put("event_type", new TableInfo.Column("event_type", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRingmodeEvent.put("torvoro_id", new TableInfo.Column("torvoro_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRingmodeEvent.put("created_date", new TableInfo.Column("created_date", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRingmodeEvent.put("upload_date", new TableInfo.Column("upload_date", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRingmodeEvent.put("upload_error", new TableInfo.Column("upload_error", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRingmodeEvent.put("fail_count", new TableInfo.Column("fail_count", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysRingmodeEvent = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesRingmodeEvent = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoRingmodeEvent = new TableInfo("ringmode_event", _columnsRingmodeEvent, _foreignKeysRingmodeEvent, _indicesRingmodeEvent);
        final TableInfo _existingRingmodeEvent = TableInfo.read(_db, "ringmode_event");
        if (! _infoRingmodeEvent.equals(_existingRingmodeEvent)) {
          return new RoomOpenHelper.ValidationResult(false, "ringmode_event(com.torvoro.model.internal.event.RingmodeEvent).\n"
                  + " Expected:\n" + _infoRingmodeEvent + "\n"
                  + " Found:\n" + _existingRingmodeEvent);
        }
        final HashMap<String, TableInfo.Column> _columnsSimpleEvent = new HashMap<String, TableInfo.Column>(7);
        _columnsSimpleEvent.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSimpleEvent.put("event_type", new TableInfo.Column("event_type", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSimpleEvent.put("torvoro_id", new TableInfo.Column("torvoro_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSimpleEvent.put("created_date", new TableInfo.Column("created_date", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSimpleEvent.put("upload_date", new TableInfo.Column("upload_date", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSimpleEvent.put("upload_error", new TableInfo.Column("upload_error", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSimpleEvent.put("fail_count", new TableInfo.Column("fail_count", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysSimpleEvent = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesSimpleEvent = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoSimpleEvent = new TableInfo("simple_event", _columnsSimpleEvent, _foreignKeysSimpleEvent, _indicesSimpleEvent);
        final TableInfo _existingSimpleEvent = TableInfo.read(_db, "simple_event");
        if (! _infoSimpleEvent.equals(_existingSimpleEvent)) {
          return new RoomOpenHelper.ValidationResult(false, "simple_event(com.torvoro.model.internal.event.SimpleEvent).\n"
                  + " Expected:\n" + _infoSimpleEvent + "\n"
                  + " Found:\n" + _existingSimpleEvent);
        }
        final HashMap<String, TableInfo.Column> _columnsSmsEvent = new HashMap<String, TableInfo.Column>(10);
        _columnsSmsEvent.put("body", new TableInfo.Column("body", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSmsEvent.put("remote_number", new TableInfo.Column("remote_number", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSmsEvent.put("status_code", new TableInfo.Column("status_code", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSmsEvent.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSmsEvent.put("event_type", new TableInfo.Column("event_type", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSmsEvent.put("torvoro_id", new TableInfo.Column("torvoro_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSmsEvent.put("created_date", new TableInfo.Column("created_date", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSmsEvent.put("upload_date", new TableInfo.Column("upload_date", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSmsEvent.put("upload_error", new TableInfo.Column("upload_error", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSmsEvent.put("fail_count", new TableInfo.Column("fail_count", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysSmsEvent = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesSmsEvent = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoSmsEvent = new TableInfo("sms_event", _columnsSmsEvent, _foreignKeysSmsEvent, _indicesSmsEvent);
        final TableInfo _existingSmsEvent = TableInfo.read(_db, "sms_event");
        if (! _infoSmsEvent.equals(_existingSmsEvent)) {
          return new RoomOpenHelper.ValidationResult(false, "sms_event(com.torvoro.model.internal.event.SmsEvent).\n"
                  + " Expected:\n" + _infoSmsEvent + "\n"
                  + " Found:\n" + _existingSmsEvent);
        }
        final HashMap<String, TableInfo.Column> _columnsWebEvent = new HashMap<String, TableInfo.Column>(8);
        _columnsWebEvent.put("url", new TableInfo.Column("url", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWebEvent.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWebEvent.put("event_type", new TableInfo.Column("event_type", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWebEvent.put("torvoro_id", new TableInfo.Column("torvoro_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWebEvent.put("created_date", new TableInfo.Column("created_date", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWebEvent.put("upload_date", new TableInfo.Column("upload_date", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWebEvent.put("upload_error", new TableInfo.Column("upload_error", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWebEvent.put("fail_count", new TableInfo.Column("fail_count", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysWebEvent = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesWebEvent = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoWebEvent = new TableInfo("web_event", _columnsWebEvent, _foreignKeysWebEvent, _indicesWebEvent);
        final TableInfo _existingWebEvent = TableInfo.read(_db, "web_event");
        if (! _infoWebEvent.equals(_existingWebEvent)) {
          return new RoomOpenHelper.ValidationResult(false, "web_event(com.torvoro.model.internal.event.WebEvent).\n"
                  + " Expected:\n" + _infoWebEvent + "\n"
                  + " Found:\n" + _existingWebEvent);
        }
        final HashMap<String, TableInfo.Column> _columnsWifiEvent = new HashMap<String, TableInfo.Column>(8);
        _columnsWifiEvent.put("ssid", new TableInfo.Column("ssid", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWifiEvent.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWifiEvent.put("event_type", new TableInfo.Column("event_type", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWifiEvent.put("torvoro_id", new TableInfo.Column("torvoro_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWifiEvent.put("created_date", new TableInfo.Column("created_date", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWifiEvent.put("upload_date", new TableInfo.Column("upload_date", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWifiEvent.put("upload_error", new TableInfo.Column("upload_error", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWifiEvent.put("fail_count", new TableInfo.Column("fail_count", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysWifiEvent = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesWifiEvent = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoWifiEvent = new TableInfo("wifi_event", _columnsWifiEvent, _foreignKeysWifiEvent, _indicesWifiEvent);
        final TableInfo _existingWifiEvent = TableInfo.read(_db, "wifi_event");
        if (! _infoWifiEvent.equals(_existingWifiEvent)) {
          return new RoomOpenHelper.ValidationResult(false, "wifi_event(com.torvoro.model.internal.event.WifiEvent).\n"
                  + " Expected:\n" + _infoWifiEvent + "\n"
                  + " Found:\n" + _existingWifiEvent);
        }
        final HashMap<String, TableInfo.Column> _columnsBarcodeEvent = new HashMap<String, TableInfo.Column>(9);
        _columnsBarcodeEvent.put("barcode_data", new TableInfo.Column("barcode_data", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBarcodeEvent.put("barcode_additional_content", new TableInfo.Column("barcode_additional_content", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBarcodeEvent.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBarcodeEvent.put("event_type", new TableInfo.Column("event_type", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBarcodeEvent.put("torvoro_id", new TableInfo.Column("torvoro_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBarcodeEvent.put("created_date", new TableInfo.Column("created_date", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBarcodeEvent.put("upload_date", new TableInfo.Column("upload_date", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBarcodeEvent.put("upload_error", new TableInfo.Column("upload_error", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBarcodeEvent.put("fail_count", new TableInfo.Column("fail_count", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysBarcodeEvent = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesBarcodeEvent = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoBarcodeEvent = new TableInfo("barcode_event", _columnsBarcodeEvent, _foreignKeysBarcodeEvent, _indicesBarcodeEvent);
        final TableInfo _existingBarcodeEvent = TableInfo.read(_db, "barcode_event");
        if (! _infoBarcodeEvent.equals(_existingBarcodeEvent)) {
          return new RoomOpenHelper.ValidationResult(false, "barcode_event(com.torvoro.model.internal.event.BarcodeEvent).\n"
                  + " Expected:\n" + _infoBarcodeEvent + "\n"
                  + " Found:\n" + _existingBarcodeEvent);
        }
        final HashMap<String, TableInfo.Column> _columnsNotificationEvent = new HashMap<String, TableInfo.Column>(14);
        _columnsNotificationEvent.put("title", new TableInfo.Column("title", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNotificationEvent.put("body", new TableInfo.Column("body", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNotificationEvent.put("action", new TableInfo.Column("action", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNotificationEvent.put("url", new TableInfo.Column("url", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNotificationEvent.put("image", new TableInfo.Column("image", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNotificationEvent.put("package_name", new TableInfo.Column("package_name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNotificationEvent.put("pushed_date", new TableInfo.Column("pushed_date", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNotificationEvent.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNotificationEvent.put("event_type", new TableInfo.Column("event_type", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNotificationEvent.put("torvoro_id", new TableInfo.Column("torvoro_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNotificationEvent.put("created_date", new TableInfo.Column("created_date", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNotificationEvent.put("upload_date", new TableInfo.Column("upload_date", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNotificationEvent.put("upload_error", new TableInfo.Column("upload_error", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNotificationEvent.put("fail_count", new TableInfo.Column("fail_count", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysNotificationEvent = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesNotificationEvent = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoNotificationEvent = new TableInfo("notification_event", _columnsNotificationEvent, _foreignKeysNotificationEvent, _indicesNotificationEvent);
        final TableInfo _existingNotificationEvent = TableInfo.read(_db, "notification_event");
        if (! _infoNotificationEvent.equals(_existingNotificationEvent)) {
          return new RoomOpenHelper.ValidationResult(false, "notification_event(com.torvoro.model.internal.event.NotificationEvent).\n"
                  + " Expected:\n" + _infoNotificationEvent + "\n"
                  + " Found:\n" + _existingNotificationEvent);
        }
        final HashMap<String, TableInfo.Column> _columnsShareEvent = new HashMap<String, TableInfo.Column>(11);
        _columnsShareEvent.put("content", new TableInfo.Column("content", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsShareEvent.put("type", new TableInfo.Column("type", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsShareEvent.put("type_full", new TableInfo.Column("type_full", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsShareEvent.put("identity", new TableInfo.Column("identity", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsShareEvent.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsShareEvent.put("event_type", new TableInfo.Column("event_type", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsShareEvent.put("torvoro_id", new TableInfo.Column("torvoro_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsShareEvent.put("created_date", new TableInfo.Column("created_date", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsShareEvent.put("upload_date", new TableInfo.Column("upload_date", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsShareEvent.put("upload_error", new TableInfo.Column("upload_error", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsShareEvent.put("fail_count", new TableInfo.Column("fail_count", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysShareEvent = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesShareEvent = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoShareEvent = new TableInfo("share_event", _columnsShareEvent, _foreignKeysShareEvent, _indicesShareEvent);
        final TableInfo _existingShareEvent = TableInfo.read(_db, "share_event");
        if (! _infoShareEvent.equals(_existingShareEvent)) {
          return new RoomOpenHelper.ValidationResult(false, "share_event(com.torvoro.model.internal.event.ShareEvent).\n"
                  + " Expected:\n" + _infoShareEvent + "\n"
                  + " Found:\n" + _existingShareEvent);
        }
        final HashMap<String, TableInfo.Column> _columnsStatsEvent = new HashMap<String, TableInfo.Column>(12);
        _columnsStatsEvent.put("battery", new TableInfo.Column("battery", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStatsEvent.put("memory", new TableInfo.Column("memory", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStatsEvent.put("security", new TableInfo.Column("security", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStatsEvent.put("storage", new TableInfo.Column("storage", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStatsEvent.put("telephony", new TableInfo.Column("telephony", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStatsEvent.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStatsEvent.put("event_type", new TableInfo.Column("event_type", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStatsEvent.put("torvoro_id", new TableInfo.Column("torvoro_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStatsEvent.put("created_date", new TableInfo.Column("created_date", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStatsEvent.put("upload_date", new TableInfo.Column("upload_date", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStatsEvent.put("upload_error", new TableInfo.Column("upload_error", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStatsEvent.put("fail_count", new TableInfo.Column("fail_count", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysStatsEvent = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesStatsEvent = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoStatsEvent = new TableInfo("stats_event", _columnsStatsEvent, _foreignKeysStatsEvent, _indicesStatsEvent);
        final TableInfo _existingStatsEvent = TableInfo.read(_db, "stats_event");
        if (! _infoStatsEvent.equals(_existingStatsEvent)) {
          return new RoomOpenHelper.ValidationResult(false, "stats_event(com.torvoro.model.internal.event.StatsEvent).\n"
                  + " Expected:\n" + _infoStatsEvent + "\n"
                  + " Found:\n" + _existingStatsEvent);
        }
        final HashMap<String, TableInfo.Column> _columnsAlarmEvent = new HashMap<String, TableInfo.Column>(9);
        _columnsAlarmEvent.put("title", new TableInfo.Column("title", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAlarmEvent.put("message", new TableInfo.Column("message", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAlarmEvent.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAlarmEvent.put("event_type", new TableInfo.Column("event_type", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAlarmEvent.put("torvoro_id", new TableInfo.Column("torvoro_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAlarmEvent.put("created_date", new TableInfo.Column("created_date", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAlarmEvent.put("upload_date", new TableInfo.Column("upload_date", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAlarmEvent.put("upload_error", new TableInfo.Column("upload_error", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAlarmEvent.put("fail_count", new TableInfo.Column("fail_count", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysAlarmEvent = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesAlarmEvent = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoAlarmEvent = new TableInfo("alarm_event", _columnsAlarmEvent, _foreignKeysAlarmEvent, _indicesAlarmEvent);
        final TableInfo _existingAlarmEvent = TableInfo.read(_db, "alarm_event");
        if (! _infoAlarmEvent.equals(_existingAlarmEvent)) {
          return new RoomOpenHelper.ValidationResult(false, "alarm_event(com.torvoro.model.internal.event.AlarmEvent).\n"
                  + " Expected:\n" + _infoAlarmEvent + "\n"
                  + " Found:\n" + _existingAlarmEvent);
        }
        final HashMap<String, TableInfo.Column> _columnsActionButton = new HashMap<String, TableInfo.Column>(6);
        // In this table the text column button_id holds key position 1; there is no id column.
        _columnsActionButton.put("button_id", new TableInfo.Column("button_id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsActionButton.put("text", new TableInfo.Column("text", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsActionButton.put("icon", new TableInfo.Column("icon", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsActionButton.put("color", new TableInfo.Column("color", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsActionButton.put("order_index", new TableInfo.Column("order_index", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsActionButton.put("group", new TableInfo.Column("group", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysActionButton = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesActionButton = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoActionButton = new TableInfo("action_button", _columnsActionButton, _foreignKeysActionButton, _indicesActionButton);
        final TableInfo _existingActionButton = TableInfo.read(_db, "action_button");
        if (! _infoActionButton.equals(_existingActionButton)) {
          return new RoomOpenHelper.ValidationResult(false, "action_button(com.torvoro.model.internal.ActionButton).\n"
                  + " Expected:\n" + _infoActionButton + "\n"
                  + " Found:\n" + _existingActionButton);
        }
        final HashMap<String, TableInfo.Column> _columnsBtDevice = new HashMap<String, TableInfo.Column>(5);
        _columnsBtDevice.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // address is the sole key column, at position 1.
        _columnsBtDevice.put("address", new TableInfo.Column("address", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBtDevice.put("type", new TableInfo.Column("type", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBtDevice.put("services", new TableInfo.Column("services", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBtDevice.put("connected", new TableInfo.Column("connected", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysBtDevice = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesBtDevice = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoBtDevice = new TableInfo("bt_device", _columnsBtDevice, _foreignKeysBtDevice, _indicesBtDevice);
        final TableInfo _existingBtDevice = TableInfo.read(_db, "bt_device");
        if (! _infoBtDevice.equals(_existingBtDevice)) {
          return new RoomOpenHelper.ValidationResult(false, "bt_device(com.torvoro.model.internal.BtDevice).\n"
                  + " Expected:\n" + _infoBtDevice + "\n"
                  + " Found:\n" + _existingBtDevice);
        }
        final HashMap<String, TableInfo.Column> _columnsGpsCircle = new HashMap<String, TableInfo.Column>(9);
        _columnsGpsCircle.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGpsCircle.put("address", new TableInfo.Column("address", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGpsCircle.put("entry_notification", new TableInfo.Column("entry_notification", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGpsCircle.put("exit_notification", new TableInfo.Column("exit_notification", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGpsCircle.put("center_latitude", new TableInfo.Column("center_latitude", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGpsCircle.put("center_longitude", new TableInfo.Column("center_longitude", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGpsCircle.put("diameter_value", new TableInfo.Column("diameter_value", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGpsCircle.put("diameter_unit", new TableInfo.Column("diameter_unit", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // id holds key position 1 even though it is declared last.
        _columnsGpsCircle.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysGpsCircle = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesGpsCircle = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoGpsCircle = new TableInfo("gps_circle", _columnsGpsCircle, _foreignKeysGpsCircle, _indicesGpsCircle);
        final TableInfo _existingGpsCircle = TableInfo.read(_db, "gps_circle");
        if (! _infoGpsCircle.equals(_existingGpsCircle)) {
          return new RoomOpenHelper.ValidationResult(false, "gps_circle(com.torvoro.model.internal.GpsCircle).\n"
                  + " Expected:\n" + _infoGpsCircle + "\n"
                  + " Found:\n" + _existingGpsCircle);
        }
        // Reached only when all 18 tables matched.
        return new RoomOpenHelper.ValidationResult(true, null);
      }

      // Nothing to do after migrations.
      @Override
      public void onPostMigrate(SupportSQLiteDatabase _db) {
      }
    }, "6f818f0416278d298d1e17683b778272", "1a65358f1c9913be158e1c4a57ce9f98");
    // The file name comes from the configuration. A null name gives an in-memory database that is
    // lost when it is closed.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openCallback)
        .build();
    // The factory from the configuration picks the SQLite implementation. The callback above
    // drives create, upgrade, validation and open.
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  public InvalidationTracker createInvalidationTracker() {
    // Both maps are empty because there are no FTS shadow tables and no views.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // Writes to any of these tables notify observers registered for them. The list must name the
    // same 18 tables that createAllTables builds.
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "action_button_event","bluetooth_event","call_event","gps_event","photo_taken_event","ringmode_event","simple_event","sms_event","web_event","wifi_event","barcode_event","notification_event","share_event","stats_event","alarm_event","action_button","bt_device","gps_circle");
  }

  @Override
  public void clearAllTables() {
    // Throws on the main thread unless the configuration allows main-thread queries.
    super.assertNotMainThread();
    // Getting the writable database can open the file first. That may run create, migration and
    // validation before any row is deleted.
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // All 18 deletes commit together. If one of them throws, setTransactionSuccessful is never
      // reached and endTransaction rolls back every table. A plain DELETE leaves the AUTOINCREMENT
      // counters in sqlite_sequence as they were. A table cleared after id 500 therefore hands out
      // 501 next, not 1.
      super.beginTransaction();
      _db.execSQL("DELETE FROM `action_button_event`");
      _db.execSQL("DELETE FROM `bluetooth_event`");
      _db.execSQL("DELETE FROM `call_event`");
      _db.execSQL("DELETE FROM `gps_event`");
      _db.execSQL("DELETE FROM `photo_taken_event`");
      _db.execSQL("DELETE FROM `ringmode_event`");
      _db.execSQL("DELETE FROM `simple_event`");
      _db.execSQL("DELETE FROM `sms_event`");
      _db.execSQL("DELETE FROM `web_event`");
      _db.execSQL("DELETE FROM `wifi_event`");
      _db.execSQL("DELETE FROM `barcode_event`");
      _db.execSQL("DELETE FROM `notification_event`");
      _db.execSQL("DELETE FROM `share_event`");
      _db.execSQL("DELETE FROM `stats_event`");
      _db.execSQL("DELETE FROM `alarm_event`");
      _db.execSQL("DELETE FROM `action_button`");
      _db.execSQL("DELETE FROM `bt_device`");
      _db.execSQL("DELETE FROM `gps_circle`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // Once the transaction has ended, a FULL checkpoint copies the write-ahead-log contents back
      // into the main file, so the following VACUUM can shrink it. Both steps sit in finally, so
      // they also run when a DELETE threw and everything was rolled back.
      _db.query(new SimpleSQLiteQuery("PRAGMA wal_checkpoint(FULL)")).close();
      // SQLite refuses VACUUM inside a transaction. If the caller already had an outer transaction
      // open, the nested endTransaction above does not close it. In that case the vacuum is
      // skipped rather than thrown.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  public CommonDao getCommonDao() {
    // Double-checked lazy creation. The volatile read lets later calls skip the lock. The second
    // null check inside the lock makes concurrent first callers all receive the same instance.
    // Without volatile, another thread could see the reference before construction had finished.
    if (_commonDao != null) {
      return _commonDao;
    } else {
      synchronized(this) {
        if(_commonDao == null) {
          _commonDao = new CommonDao_Impl(this);
        }
        return _commonDao;
      }
    }
  }

  @Override
  public ActionButtonDao getActionButtonDao() {
    // Created at most once per database object; uses the same locking as getCommonDao.
    if (_actionButtonDao != null) {
      return _actionButtonDao;
    } else {
      synchronized(this) {
        if(_actionButtonDao == null) {
          _actionButtonDao = new ActionButtonDao_Impl(this);
        }
        return _actionButtonDao;
      }
    }
  }

  @Override
  public BtDeviceDao getBtDeviceDao() {
    // Created at most once per database object; uses the same locking as getCommonDao.
    if (_btDeviceDao != null) {
      return _btDeviceDao;
    } else {
      synchronized(this) {
        if(_btDeviceDao == null) {
          _btDeviceDao = new BtDeviceDao_Impl(this);
        }
        return _btDeviceDao;
      }
    }
  }

  @Override
  public GpsCircleDao getGpsCircleDao() {
    // Created at most once per database object; uses the same locking as getCommonDao.
    if (_gpsCircleDao != null) {
      return _gpsCircleDao;
    } else {
      synchronized(this) {
        if(_gpsCircleDao == null) {
          _gpsCircleDao = new GpsCircleDao_Impl(this);
        }
        return _gpsCircleDao;
      }
    }
  }

  @Override
  public ActionButtonEventDao getActionButtonEventDao() {
    // Created at most once per database object; uses the same locking as getCommonDao.
    if (_actionButtonEventDao != null) {
      return _actionButtonEventDao;
    } else {
      synchronized(this) {
        if(_actionButtonEventDao == null) {
          _actionButtonEventDao = new ActionButtonEventDao_Impl(this);
        }
        return _actionButtonEventDao;
      }
    }
  }

  @Override
  public BluetoothEventDao getBluetoothEventDao() {
    // Created at most once per database object; uses the same locking as getCommonDao.
    if (_bluetoothEventDao != null) {
      return _bluetoothEventDao;
    } else {
      synchronized(this) {
        if(_bluetoothEventDao == null) {
          _bluetoothEventDao = new BluetoothEventDao_Impl(this);
        }
        return _bluetoothEventDao;
      }
    }
  }

  @Override
  public CallEventDao getCallEventDao() {
    // Created at most once per database object; uses the same locking as getCommonDao.
    if (_callEventDao != null) {
      return _callEventDao;
    } else {
      synchronized(this) {
        if(_callEventDao == null) {
          _callEventDao = new CallEventDao_Impl(this);
        }
        return _callEventDao;
      }
    }
  }

  @Override
  public GpsEventDao getGpsEventDao() {
    // Created at most once per database object; uses the same locking as getCommonDao.
    if (_gpsEventDao != null) {
      return _gpsEventDao;
    } else {
      synchronized(this) {
        if(_gpsEventDao == null) {
          _gpsEventDao = new GpsEventDao_Impl(this);
        }
        return _gpsEventDao;
      }
    }
  }

  @Override
  public PhotoTakenEventDao getPhotoTakenEventDao() {
    // Created at most once per database object; uses the same locking as getCommonDao.
    if (_photoTakenEventDao != null) {
      return _photoTakenEventDao;
    } else {
      synchronized(this) {
        if(_photoTakenEventDao == null) {
          _photoTakenEventDao = new PhotoTakenEventDao_Impl(this);
        }
        return _photoTakenEventDao;
      }
    }
  }

  @Override
  public RingmodeEventDao getRingmodeEventDao() {
    // Created at most once per database object; uses the same locking as getCommonDao.
    if (_ringmodeEventDao != null) {
      return _ringmodeEventDao;
    } else {
      synchronized(this) {
        if(_ringmodeEventDao == null) {
          _ringmodeEventDao = new RingmodeEventDao_Impl(this);
        }
        return _ringmodeEventDao;
      }
    }
  }

  @Override
  public SimpleEventDao getSimpleEventDao() {
    // Created at most once per database object; uses the same locking as getCommonDao.
    if (_simpleEventDao != null) {
      return _simpleEventDao;
    } else {
      synchronized(this) {
        if(_simpleEventDao == null) {
          _simpleEventDao = new SimpleEventDao_Impl(this);
        }
        return _simpleEventDao;
      }
    }
  }

  @Override
  public SmsEventDao getSmsEventDao() {
    // Created at most once per database object; uses the same locking as getCommonDao.
    if (_smsEventDao != null) {
      return _smsEventDao;
    } else {
      synchronized(this) {
        if(_smsEventDao == null) {
          _smsEventDao = new SmsEventDao_Impl(this);
        }
        return _smsEventDao;
      }
    }
  }

  @Override
  public WebEventDao getWebEventDao() {
    // Created at most once per database object; uses the same locking as getCommonDao.
    if (_webEventDao != null) {
      return _webEventDao;
    } else {
      synchronized(this) {
        if(_webEventDao == null) {
          _webEventDao = new WebEventDao_Impl(this);
        }
        return _webEventDao;
      }
    }
  }

  @Override
  public WifiEventDao getWifiEventDao() {
    // Created at most once per database object; uses the same locking as getCommonDao.
    if (_wifiEventDao != null) {
      return _wifiEventDao;
    } else {
      synchronized(this) {
        if(_wifiEventDao == null) {
          _wifiEventDao = new WifiEventDao_Impl(this);
        }
        return _wifiEventDao;
      }
    }
  }

  @Override
  public BarcodeEventDao getBarcodeEventDao() {
    // Created at most once per database object; uses the same locking as getCommonDao.
    if (_barcodeEventDao != null) {
      return _barcodeEventDao;
    } else {
      synchronized(this) {
        if(_barcodeEventDao == null) {
          _barcodeEventDao = new BarcodeEventDao_Impl(this);
        }
        return _barcodeEventDao;
      }
    }
  }

  @Override
  public NotificationEventDao getNotificationEventDao() {
    // Created at most once per database object; uses the same locking as getCommonDao.
    if (_notificationEventDao != null) {
      return _notificationEventDao;
    } else {
      synchronized(this) {
        if(_notificationEventDao == null) {
          _notificationEventDao = new NotificationEventDao_Impl(this);
        }
        return _notificationEventDao;
      }
    }
  }

  @Override
  public ShareEventDao getShareEventDao() {
    // Created at most once per database object; uses the same locking as getCommonDao.
    if (_shareEventDao != null) {
      return _shareEventDao;
    } else {
      synchronized(this) {
        if(_shareEventDao == null) {
          _shareEventDao = new ShareEventDao_Impl(this);
        }
        return _shareEventDao;
      }
    }
  }

  @Override
  public StatsEventDao getStatsEventDao() {
    // Created at most once per database object; uses the same locking as getCommonDao.
    if (_statsEventDao != null) {
      return _statsEventDao;
    } else {
      synchronized(this) {
        if(_statsEventDao == null) {
          _statsEventDao = new StatsEventDao_Impl(this);
        }
        return _statsEventDao;
      }
    }
  }

  @Override
  public AlarmEventDao getAlarmEventDao() {
    // Created at most once per database object; uses the same locking as getCommonDao.
    if (_alarmEventDao != null) {
      return _alarmEventDao;
    } else {
      synchronized(this) {
        if(_alarmEventDao == null) {
          _alarmEventDao = new AlarmEventDao_Impl(this);
        }
        return _alarmEventDao;
      }
    }
  }
}
