/*
 * Upgrades the schema from version 3 to 4 by rebuilding the calendars and ticket_statuses tables,
 * since SQLite's ALTER TABLE cannot change column definitions in place. Each rebuild runs in the
 * same order: create a _temp table with the target shape, copy rows across with INSERT…SELECT,
 * drop the old table, then rename the copy to the old name. Any column the copy leaves out starts
 * as NULL in the new table. migrate runs the two rebuilds one after the other on separate tables.
 */
package com.cyrivik.common.db

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

val dbMigrationFrom3To4: Migration = object : Migration(3, 4) {
        // Calendars are rebuilt before ticket statuses; an SQL error in the first throws out of
        // migrate before the second starts.
        override fun migrate(database: SupportSQLiteDatabase) {
            migrateCalendarsTable(database)
            migrateTicketStatusTable(database)
        }

        // Rebuilds calendars with 33 columns keyed on calendar_id, copying 30 of them from the old
        // table by the same names.
        private fun migrateCalendarsTable(database: SupportSQLiteDatabase) {
            // Because of IF NOT EXISTS, a calendars_temp table that already exists is kept as it
            // is rather than replaced, and the copy below then goes into it.
            val createTableQuery = "CREATE TABLE IF NOT EXISTS `calendars_temp`\n" +
                    "            (`indexInResponse` INTEGER NOT NULL,\n" +
                    "            `calendar_id` TEXT NOT NULL,\n" +
                    "            `name` TEXT,\n" +
                    "            `details` TEXT,\n" +
                    "            `color` TEXT,\n" +
                    "            `visibility` TEXT,\n" +
                    "            `attachments` TEXT,\n" +
                    "            `users_count` INTEGER,\n" +
                    "            `is_followed` INTEGER NOT NULL,\n" +
                    "            `is_owner` INTEGER NOT NULL,\n" +
                    "            `filters` TEXT,\n" +
                    "            `last_action_type` TEXT,\n" +
                    "            `action_date` TEXT,\n" +
                    "            `past_page_token` TEXT,\n" +
                    "            `future_page_token` TEXT,\n" +
                    "            `last_initial_date` TEXT,\n" +
                    "            `rsvp_max_action_date` TEXT,\n" +
                    "            `cropped_url` TEXT,\n" +
                    "            `url` TEXT,\n" +
                    "            `rank` REAL,\n" +
                    "            `activity` INTEGER,\n" +
                    "            `rating` REAL,\n" +
                    "            `is_recommended` INTEGER,\n" +
                    "            `position` INTEGER,\n" +
                    "            `my_rating` INTEGER,\n" +
                    "            `can_add` INTEGER,\n" +
                    "            `can_edit` INTEGER,\n" +
                    "            `can_share` INTEGER,\n" +
                    "            `can_view` INTEGER,\n" +
                    "            `order` INTEGER,\n" +
                    "            `enable_chat_push_notifications` INTEGER,\n" +
                    "            `enable_eta` INTEGER,\n" +
                    "            `enable_notices` INTEGER,\n" +
                    "            PRIMARY KEY(`calendar_id`))"
            database.execSQL(createTableQuery)
            // `order` is quoted because ORDER is an SQL keyword; enable_chat_push_notifications,
            // enable_eta and enable_notices are absent here, so they start as NULL.
            val fieldsNames =
                "indexInResponse,\n" +
                        "            calendar_id,\n" +
                        "            name,\n" +
                        "            details ,\n" +
                        "            color ,\n" +
                        "            visibility ,\n" +
                        "            attachments ,\n" +
                        "            users_count ,\n" +
                        "            is_followed ,\n" +
                        "            is_owner ,\n" +
                        "            filters ,\n" +
                        "            last_action_type ,\n" +
                        "            action_date ,\n" +
                        "            past_page_token ,\n" +
                        "            future_page_token ,\n" +
                        "            last_initial_date ,\n" +
                        "            rsvp_max_action_date ,\n" +
                        "            cropped_url ,\n" +
                        "            url ,\n" +
                        "            rank ,\n" +
                        "            activity ,\n" +
                        "            rating ,\n" +
                        "            is_recommended ,\n" +
                        "            position ,\n" +
                        "            my_rating ,\n" +
                        "            can_add ,\n" +
                        "            can_edit ,\n" +
                        "            can_share ,\n" +
                        "            can_view ,\n" +
                        "            `order`"
            // INSERT…SELECT pairs values by position, so this list must match fieldsNames in
            // length and order, with 30 entries each here.
            val fieldsNamesForSelect =
                "indexInResponse,\n" +
                        "            calendar_id,\n" +
                        "            name,\n" +
                        "            details ,\n" +
                        "            color ,\n" +
                        "            visibility ,\n" +
                        "            attachments ,\n" +
                        "            users_count ,\n" +
                        "            is_followed ,\n" +
                        "            is_owner ,\n" +
                        "            filters ,\n" +
                        "            last_action_type ,\n" +
                        "            action_date ,\n" +
                        "            past_page_token ,\n" +
                        "            future_page_token ,\n" +
                        "            last_initial_date ,\n" +
                        "            rsvp_max_action_date ,\n" +
                        "            cropped_url ,\n" +
                        "            url ,\n" +
                        "            rank ,\n" +
                        "            activity ,\n" +
                        "            rating ,\n" +
                        "            is_recommended ,\n" +
                        "            position ,\n" +
                        "            my_rating ,\n" +
                        "            can_add ,\n" +
                        "            can_edit ,\n" +
                        "            can_share ,\n" +
                        "            can_view ,\n" +
                        "            `order`"

            // Example: a calendars row with calendar_id 'a' and is_followed 1 lands in
            // calendars_temp with those values and NULL in the three enable_ columns; a NULL in
            // is_followed or is_owner of any old row makes this INSERT fail on the NOT NULL
            // constraint.
            val copyDataQuery =
                "\n            INSERT INTO calendars_temp ($fieldsNames)\n" +
                        "            SELECT $fieldsNamesForSelect" +
                        "\n" +
                        "            FROM calendars"
            database.execSQL(copyDataQuery)
            // Reached only after the copy succeeded, since execSQL throws on error; dropping
            // calendars also removes its indexes, so the CREATE INDEX below cannot clash with an
            // old one.
            val deleteTableQuery = "DROP TABLE calendars"
            database.execSQL(deleteTableQuery)

            // After the rename, the rebuilt table is reachable under the old name, calendars.
            val renameTableQuery = "ALTER TABLE calendars_temp RENAME TO calendars"
            database.execSQL(renameTableQuery)

            // Needed because calendars_temp was created without indexes; without IF NOT EXISTS,
            // this statement fails if an index of that name already exists.
            val addIndexQuery = "CREATE  INDEX `index_calendars_name` ON `calendars` (`name`)"
            database.execSQL(addIndexQuery)
        }

        // Rebuilds ticket_statuses with 18 columns keyed on id, copying 17; linked_calendars is
        // not copied and starts as NULL for every ticket status.
        private fun migrateTicketStatusTable(database: SupportSQLiteDatabase) {
            val createTableQuery = "CREATE TABLE IF NOT EXISTS `ticket_statuses_temp`\n" +
                    "            (`id` TEXT NOT NULL,\n" +
                    "            `title` TEXT,\n" +
                    "            `posting` TEXT,\n" +
                    "            `tickets_remaining` INTEGER,\n" +
                    "            `is_posting_live` INTEGER NOT NULL,\n" +
                    "            `is_validation_needed` INTEGER,\n" +
                    "            `type` TEXT,\n" +
                    "            `no_of_tickets_for_each` INTEGER,\n" +
                    "            `no_of_tickets_issued` INTEGER,\n" +
                    "            `calendar` TEXT,\n" +
                    "            `linked_calendars` TEXT,\n" +
                    "            `event` TEXT,\n" +
                    "            `__v` INTEGER,\n" +
                    "            `ticket_amount` INTEGER,\n" +
                    "            `ticketText` TEXT,\n" +
                    "            `boughtTicketText` TEXT,\n" +
                    "            `url` TEXT,\n" +
                    "            `bought` INTEGER NOT NULL,\n" +
                    "            PRIMARY KEY(`id`))"
            database.execSQL(createTableQuery)
            // Used for both the INSERT and the SELECT side, so each name must also be a column of
            // the old ticket_statuses table, or the SELECT fails and migrate throws.
            val fieldsNames = "`id`,\n" +
                    "            `title`,\n" +
                    "            `posting`,\n" +
                    "            `tickets_remaining`,\n" +
                    "            `is_posting_live` ,\n" +
                    "            `is_validation_needed` ,\n" +
                    "            `type`,\n" +
                    "            `no_of_tickets_for_each`,\n" +
                    "            `no_of_tickets_issued`,\n" +
                    "            `calendar`,\n" +
                    "            `event`,\n" +
                    "            `__v`,\n" +
                    "            `ticket_amount`,\n" +
                    "            `ticketText`,\n" +
                    "            `boughtTicketText`,\n" +
                    "            `url`,\n" +
                    "            `bought`"
            // is_posting_live and bought are NOT NULL in the new table, so a NULL in either column
            // of any old row aborts this INSERT.
            val copyDataQuery =
                "\n            INSERT INTO ticket_statuses_temp ($fieldsNames)\n" +
                        "            SELECT $fieldsNames" + "\n" +
                        "            FROM ticket_statuses"
            database.execSQL(copyDataQuery)
            // The old table is dropped only once every row is in ticket_statuses_temp; the rename
            // then restores the original table name.
            val deleteTableQuery = "DROP TABLE ticket_statuses"
            database.execSQL(deleteTableQuery)

            val renameTableQuery = "ALTER TABLE ticket_statuses_temp RENAME TO ticket_statuses"
            database.execSQL(renameTableQuery)
        }
    }
