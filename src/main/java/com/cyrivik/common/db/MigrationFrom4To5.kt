/*
 * Upgrades the schema from version 4 to 5. It rebuilds calendars to replace indexInResponse with
 * discover_order and org_order, rebuilds notifications, and adds an organisations table. Both
 * rebuilds use the create-temp, copy, drop, rename sequence, so old rows survive under the same
 * table names, and any column the copy does not name starts as NULL. migrate runs calendars, then
 * notifications, then organisations; an SQL error in any step throws out of migrate before the
 * later steps run.
 */
package com.cyrivik.common.db

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

val dbMigrationFrom4To5: Migration = object : Migration(4, 5) {
    override fun migrate(database: SupportSQLiteDatabase) {
        migrateCalendarsTable(database)
        migrateNotificationsTable(database)
        migrateOrganisationsTable(database)
    }

    // Builds a 34-column calendars table without indexInResponse; the old indexInResponse values
    // move into discover_order.
    private fun migrateCalendarsTable(database: SupportSQLiteDatabase) {
        // discover_order and org_order come first and indexInResponse is gone, so the target and
        // source column lists below differ in their first entry.
        val createTableQuery = "CREATE TABLE IF NOT EXISTS `calendars_temp`\n" +
                "            (`discover_order` INTEGER,\n" +
                "            `org_order` INTEGER,\n" +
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
        // Starts with discover_order where the source list starts with indexInResponse. org_order
        // and the three enable_ columns are left out, so they start as NULL even if the old table
        // held values in the enable_ columns.
        val fieldsNames =
            "discover_order,\n" +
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
        // Positional pairing with fieldsNames means the first entry here, indexInResponse, feeds
        // the first entry there, discover_order; every other entry has the same name on both
        // sides, with 30 entries each.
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

        // Worked case: an old row with indexInResponse 7 and `order` 2 becomes a row with
        // discover_order 7, `order` 2 and org_order NULL.
        val copyDataQuery =
            "\n            INSERT INTO calendars_temp($fieldsNames)\n" +
                    "            SELECT $fieldsNamesForSelect" +
                    "\n" +
                    "            FROM calendars"
        database.execSQL(copyDataQuery)
        // Reached only after the copy succeeded; dropping calendars removes every index on it,
        // including index_calendars_name, so the CREATE INDEX below does not collide.
        val deleteTableQuery = "DROP TABLE calendars"
        database.execSQL(deleteTableQuery)

        val renameTableQuery = "ALTER TABLE calendars_temp RENAME TO calendars"
        database.execSQL(renameTableQuery)

        // Targets calendars rather than calendars_temp because the rename has already run; the
        // rebuilt table has no name index until this statement.
        val addIndexQuery = "CREATE  INDEX `index_calendars_name` ON `calendars` (`name`)"
        database.execSQL(addIndexQuery)
    }


    // Rebuilds notifications with 22 columns keyed on notification_id; calendar_name and
    // event_name are declared but not copied, so every migrated notification has NULL in both.
    private fun migrateNotificationsTable(database: SupportSQLiteDatabase) {
        val createTableQuery =
            "CREATE TABLE IF NOT EXISTS `notifications_temp` (\n" +
                    "            `notification_id` TEXT NOT NULL,\n" +
                    "            `details` TEXT,\n" +
                    "            `is_read` INTEGER,\n" +
                    "            `notification_type` TEXT,\n" +
                    "            `created_date` TEXT,\n" +
                    "            `last_action_type` TEXT,\n" +
                    "            `action_date` TEXT,\n" +
                    "            `receiver` TEXT,\n" +
                    "            `initiator` TEXT,\n" +
                    "            `sender` TEXT,\n" +
                    "            `notification_action_url` TEXT,\n" +
                    "            `status` TEXT,\n" +
                    "            `should_show_actions` INTEGER,\n" +
                    "            `member` TEXT,\n" +
                    "            `member_id` TEXT,\n" +
                    "            `calendar_id` TEXT,\n" +
                    "            `event_id` TEXT,\n" +
                    "            `calendar_name` TEXT,\n" +
                    "            `event_name` TEXT,\n" +
                    "            `rsvp` TEXT,\n" +
                    "            `rsvpId` TEXT,\n" +
                    "            `requiresRsvp` INTEGER,\n" +
                    "            PRIMARY KEY(`notification_id`))"
        database.execSQL(createTableQuery)
        // Serves both sides of INSERT…SELECT, so each name must also be a column of the old
        // notifications table, or the SELECT fails and migrate throws.
        val fieldsNames = "`notification_id`,\n" +
                "            `details`,\n" +
                "            `is_read`,\n" +
                "            `notification_type`,\n" +
                "            `created_date`,\n" +
                "            `last_action_type`,\n" +
                "            `action_date`,\n" +
                "            `receiver`,\n" +
                "            `initiator`,\n" +
                "            `sender`,\n" +
                "            `notification_action_url`,\n" +
                "            `status`,\n" +
                "            `should_show_actions`,\n" +
                "            `member`,\n" +
                "            `member_id`,\n" +
                "            `calendar_id`,\n" +
                "            `event_id`,\n" +
                "            `rsvp`,\n" +
                "            `rsvpId`,\n" +
                "            `requiresRsvp`"
        // notification_id is NOT NULL in the new table, so an old row with a NULL id makes this
        // INSERT fail.
        val copyDataQuery =
            "\n            INSERT INTO notifications_temp ($fieldsNames)\n" +
                    "            SELECT $fieldsNames" + "\n" +
                    "            FROM notifications"
        database.execSQL(copyDataQuery)
        // Runs only if the copy succeeded, since execSQL throws on failure; the rename then gives
        // the rebuilt table the old name.
        val deleteTableQuery = "DROP TABLE notifications"
        database.execSQL(deleteTableQuery)
        val renameTableQuery = "ALTER TABLE notifications_temp RENAME TO notifications"
        database.execSQL(renameTableQuery)
    }

    // Adds the organisations table without copying any data.
    private fun migrateOrganisationsTable(database: SupportSQLiteDatabase) {
        // IF NOT EXISTS leaves an existing organisations table untouched, even if its columns
        // differ; name and should_hide_explore are NOT NULL, so later inserts must supply both.
        val createTableQuery = "CREATE TABLE IF NOT EXISTS `organisations` (\n" +
                "            `organisation_id` TEXT NOT NULL,\n" +
                "            `name` TEXT NOT NULL,\n" +
                "            `visibility` TEXT,\n" +
                "            `short_name` TEXT,\n" +
                "            `logo_url` TEXT,\n" +
                "            `selected` INTEGER,\n" +
                "            `should_prompt_info` INTEGER,\n" +
                "            `should_hide_explore` INTEGER NOT NULL,\n" +
                "            PRIMARY KEY(`organisation_id`))"
        database.execSQL(createTableQuery)
    }
}
