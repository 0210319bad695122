/*
 * Upgrades the schema from version 5 to 6 by rebuilding the events table. migrate delegates to one
 * helper that creates events_temp with 28 columns and copies 27 of them from events by the same
 * names. The helper then drops events and renames the copy, so rows keep their values and owner_id
 * starts as NULL.
 */
package com.cyrivik.common.db

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

val dbMigrationFrom5To6: Migration = object : Migration(5, 6) {
    override fun migrate(database: SupportSQLiteDatabase) {
        migrateEventsTable(database)
    }

    private fun migrateEventsTable(database: SupportSQLiteDatabase) {
        // Besides event_id, six columns are NOT NULL: originating_calendar_id, start_date,
        // end_date, is_all_day, color_type and numberOfLinkedCalendars; a NULL in any of them in
        // an old events row makes the copy fail.
        val createTableQuery =
            "\n" +
                    "            CREATE TABLE IF NOT EXISTS `events_temp` (\n" +
                    "            `event_id` TEXT NOT NULL,\n" +
                    "            `originating_calendar_id` TEXT NOT NULL,\n" +
                    "            `name` TEXT,\n" +
                    "            `details` TEXT,\n" +
                    "            `timezone` TEXT,\n" +
                    "            `start_date` TEXT NOT NULL,\n" +
                    "            `end_date` TEXT NOT NULL,\n" +
                    "            `action_date` TEXT,\n" +
                    "            `last_action_type` TEXT,\n" +
                    "            `is_all_day` INTEGER NOT NULL,\n" +
                    "            `kind` TEXT,\n" +
                    "            `tags` TEXT,\n" +
                    "            `going` INTEGER,\n" +
                    "            `declined` INTEGER,\n" +
                    "            `pending` INTEGER,\n" +
                    "            `color_type` TEXT NOT NULL,\n" +
                    "            `color` TEXT,\n" +
                    "            `attachments` TEXT,\n" +
                    "            `numberOfLinkedCalendars` INTEGER NOT NULL,\n" +
                    "            `shouldHideDate` INTEGER,\n" +
                    "            `shouldHideLocation` INTEGER,\n" +
                    "            `owner_id` TEXT,\n" +
                    "            `lat` INTEGER,\n" +
                    "            `lng` INTEGER,\n" +
                    "            `createdDate` TEXT,\n" +
                    "            `location_name` TEXT,\n" +
                    "            `address` TEXT,\n" +
                    "            `radius` TEXT,\n" +
                    "            PRIMARY KEY(`event_id`))\n" +
                    "        "
        database.execSQL(createTableQuery)
        // owner_id is the one column of events_temp missing from this list, so it is NULL for
        // every copied event; the leading and trailing newlines are only whitespace inside the SQL
        // parentheses.
        val fieldsNames =
            "\n" +
                    "            `event_id`,\n" +
                    "            `originating_calendar_id`,\n" +
                    "            `name`,\n" +
                    "            `details`,\n" +
                    "            `timezone`,\n" +
                    "            `start_date`,\n" +
                    "            `end_date`,\n" +
                    "            `action_date`,\n" +
                    "            `last_action_type`,\n" +
                    "            `is_all_day`,\n" +
                    "            `kind`,\n" +
                    "            `tags`,\n" +
                    "            `going`,\n" +
                    "            `declined`,\n" +
                    "            `pending`,\n" +
                    "            `color_type`,\n" +
                    "            `color`,\n" +
                    "            `attachments`,\n" +
                    "            `numberOfLinkedCalendars`,\n" +
                    "            `shouldHideDate`,\n" +
                    "            `shouldHideLocation`,\n" +
                    "            `lat`,\n" +
                    "            `lng`,\n" +
                    "            `createdDate`,\n" +
                    "            `location_name`,\n" +
                    "            `address`,\n" +
                    "            `radius`\n" +
                    "            "
        // The same list names both the target and the source columns, so each must exist in the
        // old events table; for example, an events table with 3 rows yields 3 rows in events_temp,
        // each with owner_id NULL.
        val copyDataQuery =
            "\n            INSERT INTO events_temp ($fieldsNames)\n" +
                    "            SELECT $fieldsNames" + "\n" +
                    "            FROM events"
        database.execSQL(copyDataQuery)
        // Runs only after the copy succeeded; no index is created after the rename, so the rebuilt
        // events table has no index beyond the one SQLite makes for its primary key.
        val deleteTableQuery = "DROP TABLE events"
        database.execSQL(deleteTableQuery)
        val renameTableQuery = "ALTER TABLE events_temp RENAME TO events"
        database.execSQL(renameTableQuery)

    }

}
