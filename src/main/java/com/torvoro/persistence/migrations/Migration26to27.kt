package com.torvoro.persistence.migrations

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

/**
 * Creates new tables.
 * Drops old notification table.
 */
@Suppress("MaxLineLength")
class Migration26to27 : Migration(26, 27) {
	override fun migrate(database: SupportSQLiteDatabase) {
		database.execSQL("CREATE TABLE IF NOT EXISTS `alarm_event` (`event_type` INTEGER NOT NULL, `title` TEXT NOT NULL, `message` TEXT NOT NULL, `id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `torvoro_id` INTEGER NOT NULL, `created_date` INTEGER NOT NULL, `upload_date` INTEGER NOT NULL, `upload_error` TEXT NOT NULL, `fail_count` INTEGER NOT NULL)")
		// Dropping first is required, because IF NOT EXISTS would otherwise keep the old schema
		// without image. Existing notification rows are discarded, not copied.
		database.execSQL("DROP TABLE IF EXISTS `notification_event`")
		database.execSQL("CREATE TABLE IF NOT EXISTS `notification_event` (`event_type` INTEGER NOT NULL, `title` TEXT NOT NULL, `body` TEXT NOT NULL, `action` TEXT NOT NULL, `url` TEXT NOT NULL, `image` TEXT NOT NULL, `pushed_date` INTEGER NOT NULL, `id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `torvoro_id` INTEGER NOT NULL, `created_date` INTEGER NOT NULL, `upload_date` INTEGER NOT NULL, `upload_error` TEXT NOT NULL, `fail_count` INTEGER NOT NULL)")
	}
}
