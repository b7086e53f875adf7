package com.torvoro.persistence.migrations

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

/**
 * Creates new table.
 */
@Suppress("MaxLineLength")
class Migration23to24 : Migration(23, 24) {
	/**
	 * This first notification_event schema has no image column, so Migration26to27 drops and
	 * recreates this table.
	 */
	override fun migrate(database: SupportSQLiteDatabase) {
		database.execSQL("CREATE TABLE IF NOT EXISTS `notification_event` (`event_type` INTEGER NOT NULL, `title` TEXT NOT NULL, `body` TEXT NOT NULL, `action` TEXT NOT NULL, `url` TEXT NOT NULL, `pushed_date` INTEGER NOT NULL, `id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `torvoro_id` INTEGER NOT NULL, `created_date` INTEGER NOT NULL, `upload_date` INTEGER NOT NULL, `upload_error` TEXT NOT NULL, `fail_count` INTEGER NOT NULL)")
	}
}
