/*
 * Declares a Room migration from version 1 to 2 that runs no SQL, so the upgrade only moves the
 * stored version number.
 */
package com.cyrivik.common.db

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

val dbMigrationFrom1To2: Migration = object : Migration(1,2) {
    override fun migrate(database: SupportSQLiteDatabase) {
        // no changes
    }
}
