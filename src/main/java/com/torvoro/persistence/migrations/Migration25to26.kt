package com.torvoro.persistence.migrations

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

/**
 * Creates new table. Adds group column.
 */
@Suppress("MaxLineLength")
class Migration25to26 : Migration(25, 26) {
	override fun migrate(database: SupportSQLiteDatabase) {
		database.execSQL("CREATE TABLE IF NOT EXISTS `stats_event` (`event_type` INTEGER NOT NULL, `battery` TEXT, `memory` TEXT, `security` TEXT, `storage` TEXT, `telephony` TEXT, `id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `torvoro_id` INTEGER NOT NULL, `created_date` INTEGER NOT NULL, `upload_date` INTEGER NOT NULL, `upload_error` TEXT NOT NULL, `fail_count` INTEGER NOT NULL)")
		// The backticks are required because GROUP is an SQL keyword. The column is nullable, so
		// existing rows get NULL.
		database.execSQL("ALTER TABLE `action_button` ADD `group` TEXT")
	}
}
