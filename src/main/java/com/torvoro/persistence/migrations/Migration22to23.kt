package com.torvoro.persistence.migrations

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

/**
 * Creates new table.
 */
@Suppress("MaxLineLength")
class Migration22to23 : Migration(22,23) {
	/**
	 * IF NOT EXISTS makes this a no-op when barcode_event is already present, so any existing
	 * table keeps its columns unchanged.
	 */
	override fun migrate(database: SupportSQLiteDatabase) {
		database.execSQL("CREATE TABLE IF NOT EXISTS `barcode_event` (`event_type` INTEGER NOT NULL, `barcode_data` TEXT NOT NULL, `barcode_additional_content` TEXT, `id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `torvoro_id` INTEGER NOT NULL, `created_date` INTEGER NOT NULL, `upload_date` INTEGER NOT NULL, `upload_error` TEXT NOT NULL, `fail_count` INTEGER NOT NULL)")
	}
}
