/*
 * Room migration from version 9 to 10 that rebuilds the users and events tables in place. Each
 * rebuild creates a temp table with the new schema, copies the rows across with matching column
 * lists, drops the old table and renames the temp one, so the steps must run in that order. The
 * events rebuild adds an owner_id column that the copy leaves NULL for existing rows, while the
 * users copy carries every column across.
 */
package com.cyrivik.common.db

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

val dbMigrationFrom9To10 = object : Migration(9, 10) {
    // Users is rebuilt before events, but the two helpers touch separate tables, so neither
    // depends on the other's result.
    override fun migrate(database: SupportSQLiteDatabase) {
        migrateUsersTable(database)
        migrateEventsTable(database)
    }

    // Builds events_temp rather than altering events in place, since SQLite's ALTER TABLE cannot
    // change column constraints or the primary key.
    private fun migrateEventsTable(database: SupportSQLiteDatabase) {
        // events_temp declares owner_id, which the later INSERT does not list, so every migrated
        // row gets NULL there. numberOfLinkedCalendars, color_type, is_all_day and both dates are
        // NOT NULL, so an old row with NULL in any of them makes the copy fail.
        database.execSQL("""
            CREATE TABLE IF NOT EXISTS `events_temp` (
                                `event_id` TEXT NOT NULL,
                                `originating_calendar_id` TEXT NOT NULL,
                                `name` TEXT,
                                `details` TEXT,
                                `timezone` TEXT,
                                `start_date` TEXT NOT NULL,
                                `end_date` TEXT NOT NULL,
                                `action_date` TEXT,
                                `last_action_type` TEXT,
                                `is_all_day` INTEGER NOT NULL,
                                `kind` TEXT,
                                `tags` TEXT,
                                `going` INTEGER,
                                `declined` INTEGER,
                                `pending` INTEGER,
                                `color_type` TEXT NOT NULL,
                                `color` TEXT,
                                `attachments` TEXT,
                                `numberOfLinkedCalendars` INTEGER NOT NULL,
                                `shouldHideDate` INTEGER,
                                `shouldHideLocation` INTEGER,
                                `owner_id` TEXT,
                                `lat` REAL,
                                `lng` REAL,
                                `location_name` TEXT,
                                `address` TEXT,
                                PRIMARY KEY(`event_id`))
                                """)
        // The nested triple-quoted templates only splice in literal text. The two column lists
        // must stay identical and in the same order, since SQLite matches SELECT columns to INSERT
        // columns by position, not by name.
        database.execSQL("""
            INSERT INTO events_temp (${"""
            `event_id`,
            `originating_calendar_id`,
            `name`,
            `details`,
            `timezone`,
            `start_date`,
            `end_date`,
            `action_date`,
            `last_action_type`,
            `is_all_day`,
            `kind`,
            `tags`,
            `going`,
            `declined`,
            `pending`,
            `color_type`,
            `color`,
            `attachments`,
            `numberOfLinkedCalendars`,
            `shouldHideDate`,
            `shouldHideLocation`,
            `lat`,
            `lng`,
            `location_name`,
            `address`
            """})
            SELECT ${"""
            `event_id`,
            `originating_calendar_id`,
            `name`,
            `details`,
            `timezone`,
            `start_date`,
            `end_date`,
            `action_date`,
            `last_action_type`,
            `is_all_day`,
            `kind`,
            `tags`,
            `going`,
            `declined`,
            `pending`,
            `color_type`,
            `color`,
            `attachments`,
            `numberOfLinkedCalendars`,
            `shouldHideDate`,
            `shouldHideLocation`,
            `lat`,
            `lng`,
            `location_name`,
            `address`
            """}
            FROM events""")
        // The old table must be dropped before the rename, because renaming onto a name that still
        // exists fails.
        database.execSQL("DROP TABLE events")
        database.execSQL("ALTER TABLE events_temp RENAME TO events")
    }

    // Uses the same rebuild pattern as events, but here the copy leaves out none of the new
    // table's columns.
    private fun migrateUsersTable(database: SupportSQLiteDatabase) {
        database.execSQL("""
                CREATE TABLE IF NOT EXISTS `users_temp` (
                `user_id` TEXT NOT NULL,
                `name` TEXT,
                `email` TEXT,
                `login_token` TEXT,
                `image_link` TEXT,
                `status` TEXT,
                `timezone` TEXT,
                `role` TEXT,
                `social_id` TEXT,
                `social_provider` TEXT,
                `temperature_scale` TEXT,
                `emails` TEXT,
                `lat` REAL,
                `lng` REAL,
                `location_name` TEXT,
                `address` TEXT,
                PRIMARY KEY(`user_id`))
        """)
        // Copies sixteen columns on each side, matched by position. user_id is NOT NULL in the new
        // table, so an old row with a NULL user_id aborts the copy.
        database.execSQL(
            """
            INSERT INTO users_temp(${"""
                `user_id`,
                `name`,
                `email`,
                `login_token`,
                `image_link`,
                `status`,
                `timezone`,
                `role`,
                `social_id`,
                `social_provider`,
                `temperature_scale`,
                `emails`,
                `lat`,
                `lng`,
                `location_name`,
                `address`
            """})
            SELECT ${"""
                `user_id`,
                `name`,
                `email`,
                `login_token`,
                `image_link`,
                `status`,
                `timezone`,
                `role`,
                `social_id`,
                `social_provider`,
                `temperature_scale`,
                `emails`,
                `lat`,
                `lng`,
                `location_name`,
                `address`
            """}
            FROM users"""
        )
        database.execSQL("DROP TABLE users")
        database.execSQL("ALTER TABLE users_temp RENAME TO users")
    }
}
