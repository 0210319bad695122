/*
 * Upgrades the Room database from schema version 2 to 3 in a single migrate call that Room makes
 * when it opens a version-2 file. The events table is rebuilt in four steps: create events_temp
 * with the new column set, copy the rows across, drop the old table, and rename the copy. The
 * notifications and ticket_statuses tables are created fresh. Once migrate returns, Room checks
 * each resulting table against its entity definitions, so the names, types, NOT NULL flags and
 * primary keys written here must match those entities exactly.
 */
import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

/**
 * [Migration] from version 2 to 3, recreates the events table and creates the notifications and ticket statuses tables
 */
val dbMigrationFrom2To3 = object : Migration(2, 3) {
    // The statements run strictly in order on the same database. The copy must finish before the
    // old events table is dropped, or its rows are lost, and the rename can only happen after the
    // drop frees the name events. Both new tables use IF NOT EXISTS, so a table already present
    // under either name is left as it is, columns included.
    override fun migrate(database: SupportSQLiteDatabase) {
        // Events
        val eventsNameTemp = "events_temp"
        // The new events layout has 27 columns with event_id as primary key; shouldHideDate and
        // shouldHideLocation default to 0, while the other nullable columns default to NULL.
        database.execSQL(
            "CREATE TABLE IF NOT EXISTS `$eventsNameTemp`\n" +
                    "            (`event_id` TEXT NOT NULL,\n" +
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
                    "            `shouldHideDate` INTEGER DEFAULT 0,\n" +
                    "            `shouldHideLocation` INTEGER DEFAULT 0,\n" +
                    "            `lat` INTEGER,\n" +
                    "            `lng` INTEGER,\n" +
                    "            `createdDate` TEXT,\n" +
                    "            `location_name` TEXT,\n" +
                    "            `address` TEXT,\n" +
                    "            `radius` TEXT,\n" +
                    "            PRIMARY KEY(`event_id`))"
        )
        // Copies 23 columns by name, so the target list and the SELECT list must stay in the same
        // order and length. The four columns not named (details, timezone, shouldHideDate,
        // shouldHideLocation) take their defaults, giving NULL, NULL, 0 and 0 in each copied row.
        // A source row holding NULL in a column declared NOT NULL here, such as color_type, makes
        // the INSERT fail and the migration with it.
        database.execSQL(
            "INSERT INTO $eventsNameTemp (\n" +
                    "            event_id,\n" +
                    "            originating_calendar_id,\n" +
                    "            name,\n" +
                    "            start_date,\n" +
                    "            end_date,\n" +
                    "            action_date,last_action_type,\n" +
                    "            is_all_day,\n" +
                    "            kind,tags,\n" +
                    "            going,\n" +
                    "            declined,\n" +
                    "            pending,\n" +
                    "            color_type,\n" +
                    "            color,attachments,\n" +
                    "            numberOfLinkedCalendars,\n" +
                    "            lat,lng,\n" +
                    "            createdDate,\n" +
                    "            location_name,\n" +
                    "            address,\n" +
                    "            radius) SELECT event_id,originating_calendar_id,name,\n" +
                    "            start_date,\n" +
                    "            end_date,\n" +
                    "            action_date,last_action_type,\n" +
                    "            is_all_day,\n" +
                    "            kind,tags,\n" +
                    "            going,\n" +
                    "            declined,\n" +
                    "            pending,\n" +
                    "            color_type,\n" +
                    "            color,attachments,\n" +
                    "            numberOfLinkedCalendars,\n" +
                    "            lat,lng,\n" +
                    "            createdDate,\n" +
                    "            location_name,\n" +
                    "            address,\n" +
                    "            radius FROM events"
        )
        // Dropping only after the copy above keeps the rows; from here until the rename, no table
        // named events exists.
        database.execSQL("DROP TABLE events")
        database.execSQL("ALTER TABLE $eventsNameTemp RENAME TO events")

        // Notifications
        database.execSQL(
            "CREATE TABLE IF NOT EXISTS `notifications` " +
                    "(`notification_id` TEXT NOT NULL, " +
                    "`details` TEXT, " +
                    "`is_read` INTEGER, " +
                    "`notification_type` TEXT, " +
                    "`created_date` TEXT, " +
                    "`last_action_type` TEXT, " +
                    "`action_date` TEXT, " +
                    "`receiver` TEXT, " +
                    "`initiator` TEXT, " +
                    "`sender` TEXT, " +
                    "`notification_action_url` TEXT, " +
                    "`status` TEXT, " +
                    "`should_show_actions` INTEGER, " +
                    "`member` TEXT, " +
                    "`member_id` TEXT, " +
                    "`calendar_id` TEXT, " +
                    "`event_id` TEXT, " +
                    "PRIMARY KEY(`notification_id`))"
        )

        // Available tickets
        database.execSQL(
            "CREATE TABLE IF NOT EXISTS `ticket_statuses` (" +
                    "`id` TEXT NOT NULL, " +
                    "`title` TEXT, " +
                    "`posting` TEXT, " +
                    "`tickets_remaining` INTEGER, " +
                    "`is_posting_live` INTEGER NOT NULL, " +
                    "`is_validation_needed` INTEGER, " +
                    "`type` TEXT, " +
                    "`no_of_tickets_for_each` INTEGER, " +
                    "`no_of_tickets_issued` INTEGER, " +
                    "`calendar` TEXT, " +
                    "`event` TEXT, " +
                    "`__v` INTEGER, " +
                    "`ticket_amount` INTEGER, " +
                    "`ticketText` TEXT, " +
                    "`boughtTicketText` TEXT, " +
                    "`url` TEXT, " +
                    "`bought` INTEGER NOT NULL, " +
                    "PRIMARY KEY(`id`))"
        )
    }
}
