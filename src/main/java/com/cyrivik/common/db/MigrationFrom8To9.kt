/*
 * Room migration from version 8 to 9 that adds a members table keyed by member_id, with nullable
 * permission and role columns. It only creates the table and copies no rows into it.
 */
package com.cyrivik.common.db

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

val dbMigrationFrom8To9 = object : Migration(8, 9) {
    override fun migrate(database: SupportSQLiteDatabase) {
        migrateMembersTable(database)
    }

    private fun migrateMembersTable(database: SupportSQLiteDatabase) {
        // IF NOT EXISTS lets this statement succeed even when a members table is already present.
        database.execSQL("""
           CREATE TABLE IF NOT EXISTS `members`
           (`member_id` TEXT NOT NULL,
           `calendar_id` TEXT,
           `user_id` TEXT,
           `name` TEXT,
           `email` TEXT,
           `image_link` TEXT,
           `is_confirmed` INTEGER NOT NULL,
           `created_date` TEXT NOT NULL,
           `permissions_can_add` INTEGER,
           `permissions_can_edit` INTEGER,
           `permissions_can_share` INTEGER,
           `permissions_can_view` INTEGER,
           `permissions_is_owner` INTEGER,
           `role_role_id` TEXT,
           `role_name` TEXT,
           PRIMARY KEY(`member_id`))
        """)
    }
}
