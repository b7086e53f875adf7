package com.torvoro.persistence.migrations

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

/**
 * Creates the share_event table.
 */
@Suppress("MaxLineLength")
class Migration24to25 : Migration(24, 25) {
	/**
	 * Like the other event tables, share_event ends with the shared id, torvoro_id, date,
	 * upload_error and fail_count columns.
	 */
	override fun migrate(database: SupportSQLiteDatabase) {
		database.execSQL("CREATE TABLE IF NOT EXISTS `share_event` (`event_type` INTEGER NOT NULL, `content` TEXT NOT NULL, `type` TEXT NOT NULL, `type_full` TEXT NOT NULL, `identity` TEXT NOT NULL, `id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `torvoro_id` INTEGER NOT NULL, `created_date` INTEGER NOT NULL, `upload_date` INTEGER NOT NULL, `upload_error` TEXT NOT NULL, `fail_count` INTEGER NOT NULL)")
	}
}
