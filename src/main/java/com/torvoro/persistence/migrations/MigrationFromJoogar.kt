package com.torvoro.persistence.migrations

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

/**
 * Tables of the version 22 schema, the first one the explicit migrations (Migration22to23 and on)
 * build upon. Their columns are those of the current schema without what the later migrations add.
 */
private val joogarTables = listOf(
	"action_button_event" to "(`button_id` TEXT NOT NULL, `id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `event_type` INTEGER NOT NULL, `torvoro_id` INTEGER NOT NULL, `created_date` INTEGER NOT NULL, `upload_date` INTEGER NOT NULL, `upload_error` TEXT NOT NULL, `fail_count` INTEGER NOT NULL)",
	"bluetooth_event" to "(`device_name` TEXT NOT NULL, `device_address` TEXT NOT NULL, `device_type` TEXT NOT NULL, `device_services` TEXT NOT NULL, `id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `event_type` INTEGER NOT NULL, `torvoro_id` INTEGER NOT NULL, `created_date` INTEGER NOT NULL, `upload_date` INTEGER NOT NULL, `upload_error` TEXT NOT NULL, `fail_count` INTEGER NOT NULL)",
	"call_event" to "(`number` TEXT NOT NULL, `call_duration` INTEGER, `ringtone_duration` INTEGER, `connected` INTEGER, `id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `event_type` INTEGER NOT NULL, `torvoro_id` INTEGER NOT NULL, `created_date` INTEGER NOT NULL, `upload_date` INTEGER NOT NULL, `upload_error` TEXT NOT NULL, `fail_count` INTEGER NOT NULL)",
	"gps_event" to "(`latitude` REAL NOT NULL, `longitude` REAL NOT NULL, `gps_accuracy` REAL NOT NULL, `gps_altitude` REAL NOT NULL, `gps_bearing` REAL NOT NULL, `gps_provider` TEXT NOT NULL, `gps_speed` REAL NOT NULL, `gps_time` INTEGER NOT NULL, `circle_id` INTEGER, `id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `event_type` INTEGER NOT NULL, `torvoro_id` INTEGER NOT NULL, `created_date` INTEGER NOT NULL, `upload_date` INTEGER NOT NULL, `upload_error` TEXT NOT NULL, `fail_count` INTEGER NOT NULL)",
	"photo_taken_event" to "(`name` TEXT NOT NULL, `tmp_filename` TEXT, `filename` TEXT, `id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `event_type` INTEGER NOT NULL, `torvoro_id` INTEGER NOT NULL, `created_date` INTEGER NOT NULL, `upload_date` INTEGER NOT NULL, `upload_error` TEXT NOT NULL, `fail_count` INTEGER NOT NULL)",
	"ringmode_event" to "(`mode` INTEGER NOT NULL, `id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `event_type` INTEGER NOT NULL, `torvoro_id` INTEGER NOT NULL, `created_date` INTEGER NOT NULL, `upload_date` INTEGER NOT NULL, `upload_error` TEXT NOT NULL, `fail_count` INTEGER NOT NULL)",
	"simple_event" to "(`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `event_type` INTEGER NOT NULL, `torvoro_id` INTEGER NOT NULL, `created_date` INTEGER NOT NULL, `upload_date` INTEGER NOT NULL, `upload_error` TEXT NOT NULL, `fail_count` INTEGER NOT NULL)",
	"sms_event" to "(`event_type` INTEGER NOT NULL, `body` TEXT NOT NULL, `remote_number` TEXT NOT NULL, `id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `torvoro_id` INTEGER NOT NULL, `created_date` INTEGER NOT NULL, `upload_date` INTEGER NOT NULL, `upload_error` TEXT NOT NULL, `fail_count` INTEGER NOT NULL)",
	"web_event" to "(`url` TEXT, `id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `event_type` INTEGER NOT NULL, `torvoro_id` INTEGER NOT NULL, `created_date` INTEGER NOT NULL, `upload_date` INTEGER NOT NULL, `upload_error` TEXT NOT NULL, `fail_count` INTEGER NOT NULL)",
	"wifi_event" to "(`ssid` TEXT, `id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `event_type` INTEGER NOT NULL, `torvoro_id` INTEGER NOT NULL, `created_date` INTEGER NOT NULL, `upload_date` INTEGER NOT NULL, `upload_error` TEXT NOT NULL, `fail_count` INTEGER NOT NULL)",
	"action_button" to "(`button_id` TEXT NOT NULL, `text` TEXT NOT NULL, `icon` INTEGER NOT NULL, `color` INTEGER NOT NULL, `order_index` INTEGER NOT NULL, PRIMARY KEY(`button_id`))",
	"bt_device" to "(`name` TEXT NOT NULL, `address` TEXT NOT NULL, `type` TEXT NOT NULL, `services` TEXT NOT NULL, `connected` INTEGER NOT NULL, PRIMARY KEY(`address`))",
	"gps_circle" to "(`name` TEXT NOT NULL, `address` TEXT NOT NULL, `entry_notification` INTEGER NOT NULL, `exit_notification` INTEGER NOT NULL, `center_latitude` REAL NOT NULL, `center_longitude` REAL NOT NULL, `diameter_value` INTEGER NOT NULL, `diameter_unit` INTEGER NOT NULL, `id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL)"
)

/**
 * Brings a "joogar" database of any version before 22 to the version 22 schema. The older schemas
 * are not kept in the app, so their tables are dropped and built again empty, the same result a
 * destructive migration gives for these versions.
 */
@Suppress("MaxLineLength")
fun migrationFromJoogar(startVersion: Int): Migration = object : Migration(startVersion, 22) {
	override fun migrate(database: SupportSQLiteDatabase) {
		for ((table, columns) in joogarTables) {
			database.execSQL("DROP TABLE IF EXISTS `$table`")
			database.execSQL("CREATE TABLE IF NOT EXISTS `$table` $columns")
		}
	}
}
