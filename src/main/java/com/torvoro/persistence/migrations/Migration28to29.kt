package com.torvoro.persistence.migrations

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

/**
 * Adds package_name column to notification_event.
 */
@Suppress("MaxLineLength")
class Migration28to29 : Migration(28, 29) {
	override fun migrate(database: SupportSQLiteDatabase) {
		val frameworkDb = database
		frameworkDb.execSQL("BEGIN TRANSACTION")
		// The NOT NULL package_name column forces a rebuild instead of ALTER TABLE ADD.
		frameworkDb.execSQL("CREATE TABLE IF NOT EXISTS `notification_event_new` (`title` TEXT NOT NULL, `body` TEXT NOT NULL, `action` TEXT NOT NULL, `url` TEXT NOT NULL, `image` TEXT NOT NULL, `package_name` TEXT NOT NULL, `pushed_date` INTEGER NOT NULL, `id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `event_type` INTEGER NOT NULL, `torvoro_id` INTEGER NOT NULL, `created_date` INTEGER NOT NULL, `upload_date` INTEGER NOT NULL, `upload_error` TEXT NOT NULL, `fail_count` INTEGER NOT NULL)")
		val colList = listOf("title", "body", "action", "url",
							 "image", "pushed_date", "id", "event_type", "torvoro_id", "created_date", "upload_date",
							 "upload_error", "fail_count")
		// Source and target lists are identical because both tables use the same names. Named
		// columns make the differing column order irrelevant.
		val colListSource = colList.joinToString(",") { "`$it`" }
		val colListTarget = colList.joinToString(",") { "`$it`" }
		// Existing rows get an empty package_name, which satisfies the NOT NULL constraint.
		frameworkDb.execSQL("INSERT INTO `notification_event_new` ($colListTarget,`package_name`) SELECT $colListSource, '' AS `package_name` FROM `notification_event`")
		frameworkDb.execSQL("DROP TABLE `notification_event`")
		frameworkDb.execSQL("ALTER TABLE `notification_event_new` RENAME TO `notification_event`")
		frameworkDb.execSQL("COMMIT")
	}
}
