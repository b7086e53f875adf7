package com.torvoro.persistence.migrations

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

/**
 * Adds sms_event.status_code.
 * Existing rows get the code -2.
 */
@Suppress("MaxLineLength")
class Migration27to28 : Migration(27, 28) {
	/**
	 * SQLite cannot add a NOT NULL column without a default through ALTER TABLE, so the table is
	 * rebuilt by copying its rows.
	 */
	override fun migrate(database: SupportSQLiteDatabase) {
		val frameworkDb = database
		frameworkDb.execSQL("BEGIN TRANSACTION")
		frameworkDb.execSQL("CREATE TABLE IF NOT EXISTS `sms_event_new` (`event_type` INTEGER NOT NULL, `body` TEXT NOT NULL, `remote_number` TEXT NOT NULL, `status_code` INTEGER NOT NULL, `id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `torvoro_id` INTEGER NOT NULL, `created_date` INTEGER NOT NULL, `upload_date` INTEGER NOT NULL, `upload_error` TEXT NOT NULL, `fail_count` INTEGER NOT NULL)")
		frameworkDb.execSQL("""
INSERT INTO `sms_event_new` (`event_type`, `body`, `remote_number`, `status_code`, `id`, `torvoro_id`, `created_date`, `upload_date`, `upload_error`, `fail_count`) 
SELECT `event_type`, `body`, `remote_number`, -2 AS `status_code`, `id`, `torvoro_id`, `created_date`, `upload_date`, `upload_error`, `fail_count` FROM `sms_event`
""")
		// The old table must be dropped before the rename, because the new name has to be free.
		frameworkDb.execSQL("DROP TABLE `sms_event`")
		frameworkDb.execSQL("ALTER TABLE `sms_event_new` RENAME TO `sms_event`")
		// The copy, drop and rename are committed together as one transaction.
		frameworkDb.execSQL("COMMIT")
	}
}
