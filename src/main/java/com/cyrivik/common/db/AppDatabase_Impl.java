/*
 * Opens the app's SQLite file through Room and keeps twelve tables in one shape, listed alike in
 * several places: createAllTables builds them, dropAllTables removes them, onValidateSchema
 * compares them with the file, and createInvalidationTracker and clearAllTables name them for
 * change tracking and wiping. createOpenHelper hands these callbacks to RoomOpenHelper, which
 * picks create, migrate or check from the file's version, and the configured factory builds a
 * helper that opens the file only when first asked. onOpen readies the tracker before the
 * builder's callbacks run. Each DAO getter builds its DAO on first use and reuses it.
 */
package com.cyrivik.common.db;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.RoomOpenHelper.Delegate;
import androidx.room.RoomOpenHelper.ValidationResult;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.room.util.TableInfo.Column;
import androidx.room.util.TableInfo.ForeignKey;
import androidx.room.util.TableInfo.Index;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;
import androidx.sqlite.db.SupportSQLiteOpenHelper.Callback;
import androidx.sqlite.db.SupportSQLiteOpenHelper.Configuration;
import com.cyrivik.activity.NotificationsDao;
import com.cyrivik.activity.NotificationsDao_Impl;
import com.cyrivik.calendar.CalendarDao;
import com.cyrivik.calendar.CalendarDao_Impl;
import com.cyrivik.calendar.link.CalendarLinkDao;
import com.cyrivik.calendar.link.CalendarLinkDao_Impl;
import com.cyrivik.calendar.people.data.MemberDao;
import com.cyrivik.calendar.people.data.MemberDao_Impl;
import com.cyrivik.calendar.search.db.SearchHintsDao;
import com.cyrivik.calendar.search.db.SearchHintsDao_Impl;
import com.cyrivik.events.EventDao;
import com.cyrivik.events.EventDao_Impl;
import com.cyrivik.events.EventLinkDao;
import com.cyrivik.events.EventLinkDao_Impl;
import com.cyrivik.events.ReminderDao;
import com.cyrivik.events.ReminderDao_Impl;
import com.cyrivik.events.rsvp.RsvpDao;
import com.cyrivik.events.rsvp.RsvpDao_Impl;
import com.cyrivik.events.tickets.data.TicketDao;
import com.cyrivik.events.tickets.data.TicketDao_Impl;
import com.cyrivik.organisations.OrganisationDao;
import com.cyrivik.organisations.OrganisationDao_Impl;
import com.cyrivik.user.UserDao;
import com.cyrivik.user.UserDao_Impl;
import java.lang.Override;
import java.lang.String;
import java.lang.SuppressWarnings;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;

/**
 * Room's implementation of AppDatabase: creates and validates the schema of version 15 and hands out
 * one instance of each DAO.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class AppDatabase_Impl extends AppDatabase {
  // Volatile so that the unlocked first read in a getter sees a DAO fully built by another thread
  // inside the synchronized block; the same holds for all twelve DAO fields below.
  private volatile CalendarDao _calendarDao;

  private volatile UserDao _userDao;

  private volatile CalendarLinkDao _calendarLinkDao;

  private volatile EventDao _eventDao;

  private volatile EventLinkDao _eventLinkDao;

  private volatile NotificationsDao _notificationDao;

  private volatile TicketDao _ticketDao;

  private volatile RsvpDao _rsvpDao;

  private volatile OrganisationDao _organisationDao;

  private volatile SearchHintsDao _searchHintsDao;

  private volatile ReminderDao _reminderDao;

  private volatile MemberDao _memberDao;

  // Called while the database object is set up from the builder; nothing touches the file here,
  // and the delegate's callbacks run later, when the helper first opens it.
  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // RoomOpenHelper compares 15 with the file's user version: a new file gets createAllTables
    // then onCreate; an older one runs onPreMigrate, the builder's migrations, onValidateSchema
    // and onPostMigrate, or, with no migration path and destructive fallback allowed,
    // dropAllTables then createAllTables; an equal one has its stored identity hash checked. For
    // example, a file at 14 with a migration from 14 to 15 is migrated and then must pass
    // onValidateSchema.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(15) {
      // Uses IF NOT EXISTS throughout, so a table already in the file keeps its rows; an existing
      // table of another shape is not altered and then fails validation. The statements here are
      // the shape onValidateSchema expects.
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // Only calendar_id, is_followed and is_owner are NOT NULL, and each of these must be
        // marked not-null in the calendars Column entries too. `order` needs its backticks because
        // ORDER is an SQL keyword; unquoted, the statement would not parse.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `calendars` (`discover_order` INTEGER, `org_order` INTEGER, `calendar_id` TEXT NOT NULL, `name` TEXT, `details` TEXT, `color` TEXT, `visibility` TEXT, `attachments` TEXT, `users_count` INTEGER, `is_followed` INTEGER NOT NULL, `is_owner` INTEGER NOT NULL, `filters` TEXT, `last_action_type` TEXT, `action_date` TEXT, `past_page_token` TEXT, `future_page_token` TEXT, `last_initial_date` TEXT, `rsvp_max_action_date` TEXT, `chat_id` TEXT, `cropped_url` TEXT, `url` TEXT, `rank` REAL, `activity` INTEGER, `rating` REAL, `is_recommended` INTEGER, `position` INTEGER, `my_rating` INTEGER, `default_permission_can_add` INTEGER, `default_permission_can_edit` INTEGER, `default_permission_can_share` INTEGER, `default_permission_can_view` INTEGER, `order` INTEGER, `enable_chat_push_notifications` INTEGER, `enable_eta` INTEGER, `enable_notices` INTEGER, PRIMARY KEY(`calendar_id`))");
        // A plain, non-unique index on name, so two calendars may share a name; its name and
        // column must match the Index that validation adds for calendars.
        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_calendars_name` ON `calendars` (`name`)");
        // Column names mix snake_case and camelCase (hasUpdatedProfile, phoneNumber); validation
        // looks them up by these exact strings, so renaming one here means renaming it in the
        // users Column map as well. Only user_id is NOT NULL.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `users` (`user_id` TEXT NOT NULL, `name` TEXT, `email` TEXT, `login_token` TEXT, `image_link` TEXT, `status` TEXT, `timezone` TEXT, `role` TEXT, `social_id` TEXT, `social_provider` TEXT, `temperature_scale` TEXT, `emails` TEXT, `description` TEXT, `hasUpdatedProfile` INTEGER, `lat` REAL, `lng` REAL, `location_name` TEXT, `address` TEXT, `phoneNumber` TEXT, `facebook` TEXT, `linkedIn` TEXT, `isEmailVisible` INTEGER, `isPhoneNumberVisible` INTEGER, `isLinkedInVisible` INTEGER, `isFacebookVisible` INTEGER, PRIMARY KEY(`user_id`))");
        // The key spans calendar_id then user_id, so each calendar and user pair has at most one
        // row; inserting the same pair again breaks the key unless the insert resolves the
        // conflict.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `calendar_links` (`calendar_id` TEXT NOT NULL, `user_id` TEXT NOT NULL, `is_owner` INTEGER, `is_personal` INTEGER, `last_action_type` TEXT, `action_date` TEXT, `can_add` INTEGER, `can_edit` INTEGER, `can_share` INTEGER, `can_view` INTEGER, PRIMARY KEY(`calendar_id`, `user_id`))");
        // Seven columns are NOT NULL: event_id, originating_calendar_id, start_date, end_date,
        // is_all_day, color_type and numberOfLinkedCalendars. Dates are TEXT, so ordering or range
        // queries on them compare strings.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `events` (`event_id` TEXT NOT NULL, `originating_calendar_id` TEXT NOT NULL, `parent_id` TEXT, `name` TEXT, `details` TEXT, `startTimezone` TEXT, `endTimezone` TEXT, `start_date` TEXT NOT NULL, `end_date` TEXT NOT NULL, `action_date` TEXT, `last_action_type` TEXT, `is_all_day` INTEGER NOT NULL, `kind` TEXT, `tags` TEXT, `going` INTEGER, `declined` INTEGER, `pending` INTEGER, `color_type` TEXT NOT NULL, `color` TEXT, `attachments` TEXT, `numberOfLinkedCalendars` INTEGER NOT NULL, `shouldHideDate` INTEGER, `shouldHideLocation` INTEGER, `owner_id` TEXT, `taskStatus` TEXT, `lat` REAL, `lng` REAL, `location_name` TEXT, `address` TEXT, PRIMARY KEY(`event_id`))");
        // Keyed on event_id, calendar_id and user_id in that order: one event may appear in
        // several calendars and for several users, but each triple only once.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `event_links` (`event_id` TEXT NOT NULL, `calendar_id` TEXT NOT NULL, `user_id` TEXT NOT NULL, `is_owner` INTEGER, `last_action_type` TEXT, `action_date` TEXT, PRIMARY KEY(`event_id`, `calendar_id`, `user_id`))");
        // Only notification_id is NOT NULL; every other field, member and rsvp included, is
        // nullable TEXT or INTEGER.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `notifications` (`notification_id` TEXT NOT NULL, `details` TEXT, `is_read` INTEGER, `notification_type` TEXT, `created_date` TEXT, `last_action_type` TEXT, `action_date` TEXT, `receiver` TEXT, `initiator` TEXT, `sender` TEXT, `notification_action_url` TEXT, `status` TEXT, `should_show_actions` INTEGER, `member` TEXT, `member_id` TEXT, `calendar_id` TEXT, `event_id` TEXT, `calendar_name` TEXT, `event_name` TEXT, `rsvp` TEXT, `rsvpId` TEXT, `displayProperties` TEXT, `requiresRsvp` INTEGER, PRIMARY KEY(`notification_id`))");
        // AUTOINCREMENT makes SQLite hand out ids above any ever used in this table, tracked in
        // sqlite_sequence, so an id is not reused after its row is deleted. bought,
        // is_posting_live and tickets_remaining are the NOT NULL columns besides id.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `ticket_statuses` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `bought_ticket_text` TEXT, `calendar_id` TEXT, `event_id` TEXT, `bought` INTEGER NOT NULL, `is_posting_live` INTEGER NOT NULL, `no_of_tickets_for_each` INTEGER, `no_of_tickets_issued` INTEGER, `posting` TEXT, `ticket_amount` INTEGER, `ticket_text` TEXT, `tickets_remaining` INTEGER NOT NULL, `type` TEXT, `linked_calendars` TEXT, `url` TEXT, `color` TEXT)");
        // Every column except status and attendance_status is NOT NULL, action_date included.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `rsvp` (`id` TEXT NOT NULL, `event_id` TEXT NOT NULL, `calendar_id` TEXT NOT NULL, `status` TEXT, `attendance_status` TEXT, `action_date` TEXT NOT NULL, PRIMARY KEY(`id`))");
        // name and should_hide_explore are NOT NULL besides the key, so a row without them cannot
        // be written.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `organisations` (`organisation_id` TEXT NOT NULL, `name` TEXT NOT NULL, `visibility` TEXT, `short_name` TEXT, `logo_url` TEXT, `selected` INTEGER, `should_prompt_info` INTEGER, `should_hide_explore` INTEGER NOT NULL, PRIMARY KEY(`organisation_id`))");
        // `key` is quoted since KEY is an SQLite keyword; it grows by AUTOINCREMENT like the
        // ticket ids, while hint and date must both be set.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `search_hints` (`key` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `hint` TEXT NOT NULL, `date` TEXT NOT NULL)");
        // UNIQUE on hint: a second row with an equal hint violates the index, and what happens
        // then depends on the conflict strategy of the insert.
        _db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_search_hints_hint` ON `search_hints` (`hint`)");
        // The key is reminder_id although fire_date is declared first; every column here is NOT
        // NULL.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `reminders` (`fire_date` TEXT NOT NULL, `reminder_id` TEXT NOT NULL, `is_personal` INTEGER NOT NULL, `fire_interval` INTEGER NOT NULL, `event_id` TEXT NOT NULL, PRIMARY KEY(`reminder_id`))");
        // Only member_id, is_confirmed and created_date are NOT NULL; the permissions_ and role_
        // columns are all nullable.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `members` (`member_id` TEXT NOT NULL, `calendar_id` TEXT, `user_id` TEXT, `name` TEXT, `email` TEXT, `image_link` TEXT, `is_confirmed` INTEGER NOT NULL, `created_date` TEXT NOT NULL, `permissions_can_add` INTEGER, `permissions_can_edit` INTEGER, `permissions_can_share` INTEGER, `permissions_can_view` INTEGER, `permissions_is_owner` INTEGER, `role_role_id` TEXT, `role_name` TEXT, PRIMARY KEY(`member_id`))");
        // room_master_table is Room's own table, left out of the drop, validation, tracker and
        // clear lists; RoomOpenHelper reads its identity_hash on open to tell whether the file
        // matches this schema.
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // INSERT OR REPLACE on the fixed id keeps a single row, so rerunning createAllTables after
        // a destructive drop overwrites the hash instead of adding a second row. The value equals
        // the first hash passed to RoomOpenHelper with this delegate; the two must change
        // together.
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '4b5012bd7b3125dcdef6c1e918e79293')");
      }

      // Removes every table with its rows for a destructive migration; indexes go with their
      // tables. room_master_table stays and is rewritten by the createAllTables call that follows.
      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        _db.execSQL("DROP TABLE IF EXISTS `calendars`");
        _db.execSQL("DROP TABLE IF EXISTS `users`");
        _db.execSQL("DROP TABLE IF EXISTS `calendar_links`");
        _db.execSQL("DROP TABLE IF EXISTS `events`");
        _db.execSQL("DROP TABLE IF EXISTS `event_links`");
        _db.execSQL("DROP TABLE IF EXISTS `notifications`");
        _db.execSQL("DROP TABLE IF EXISTS `ticket_statuses`");
        _db.execSQL("DROP TABLE IF EXISTS `rsvp`");
        _db.execSQL("DROP TABLE IF EXISTS `organisations`");
        _db.execSQL("DROP TABLE IF EXISTS `search_hints`");
        _db.execSQL("DROP TABLE IF EXISTS `reminders`");
        _db.execSQL("DROP TABLE IF EXISTS `members`");
        // The tables are gone before the builder's callbacks hear of it, so each sees the emptied
        // file; mCallbacks is null when the builder added none.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onDestructiveMigration(_db);
          }
        }
      }

      // Runs after createAllTables on a new file, so the builder's callbacks can seed rows into
      // tables that already exist.
      @Override
      protected void onCreate(SupportSQLiteDatabase _db) {
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      // Runs on every open, for a new or an existing file, once create or migration has finished.
      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        mDatabase = _db;
        // The tracker is readied before the builder's onOpen callbacks, so writes those callbacks
        // make are already seen by observers of these tables.
        internalInitInvalidationTracker(_db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      // Drops triggers that keep FTS tables in sync before migrations run; this schema declares no
      // FTS tables, so it has none of its own to drop.
      @Override
      public void onPreMigrate(SupportSQLiteDatabase _db) {
        DBUtil.dropFtsSyncTriggers(_db);
      }

      // Left empty: with no FTS tables there are no sync triggers to recreate after a migration.
      @Override
      public void onPostMigrate(SupportSQLiteDatabase _db) {
      }

      // Checks each table in creation order and returns at the first mismatch, so tables after a
      // failing one are not inspected; RoomOpenHelper treats a false result as a failed migration
      // and throws with its message.
      @Override
      protected RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
        // The map is sized to the 35 columns of calendars; every column of the CREATE statement
        // needs one entry here, and an extra or missing entry fails the comparison.
        final HashMap<String, TableInfo.Column> _columnsCalendars = new HashMap<String, TableInfo.Column>(35);
        // Column takes name, type affinity, not-null, position in the primary key (0 when not part
        // of it), default value and where the description came from; discover_order is nullable
        // and outside the key.
        _columnsCalendars.put("discover_order", new TableInfo.Column("discover_order", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCalendars.put("org_order", new TableInfo.Column("org_order", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // true and 1: NOT NULL and the first, here the only, key column, matching PRIMARY
        // KEY(`calendar_id`).
        _columnsCalendars.put("calendar_id", new TableInfo.Column("calendar_id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCalendars.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCalendars.put("details", new TableInfo.Column("details", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCalendars.put("color", new TableInfo.Column("color", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCalendars.put("visibility", new TableInfo.Column("visibility", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCalendars.put("attachments", new TableInfo.Column("attachments", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCalendars.put("users_count", new TableInfo.Column("users_count", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // is_followed and is_owner are the not-null pair; flipping one flag here without changing
        // the CREATE statement makes files built by createAllTables fail validation.
        _columnsCalendars.put("is_followed", new TableInfo.Column("is_followed", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCalendars.put("is_owner", new TableInfo.Column("is_owner", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCalendars.put("filters", new TableInfo.Column("filters", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCalendars.put("last_action_type", new TableInfo.Column("last_action_type", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCalendars.put("action_date", new TableInfo.Column("action_date", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCalendars.put("past_page_token", new TableInfo.Column("past_page_token", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCalendars.put("future_page_token", new TableInfo.Column("future_page_token", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCalendars.put("last_initial_date", new TableInfo.Column("last_initial_date", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCalendars.put("rsvp_max_action_date", new TableInfo.Column("rsvp_max_action_date", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCalendars.put("chat_id", new TableInfo.Column("chat_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCalendars.put("cropped_url", new TableInfo.Column("cropped_url", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCalendars.put("url", new TableInfo.Column("url", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCalendars.put("rank", new TableInfo.Column("rank", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCalendars.put("activity", new TableInfo.Column("activity", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCalendars.put("rating", new TableInfo.Column("rating", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCalendars.put("is_recommended", new TableInfo.Column("is_recommended", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCalendars.put("position", new TableInfo.Column("position", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCalendars.put("my_rating", new TableInfo.Column("my_rating", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCalendars.put("default_permission_can_add", new TableInfo.Column("default_permission_can_add", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCalendars.put("default_permission_can_edit", new TableInfo.Column("default_permission_can_edit", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCalendars.put("default_permission_can_share", new TableInfo.Column("default_permission_can_share", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCalendars.put("default_permission_can_view", new TableInfo.Column("default_permission_can_view", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // Written without backticks: the name compared is the bare column name read from the file.
        _columnsCalendars.put("order", new TableInfo.Column("order", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCalendars.put("enable_chat_push_notifications", new TableInfo.Column("enable_chat_push_notifications", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCalendars.put("enable_eta", new TableInfo.Column("enable_eta", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCalendars.put("enable_notices", new TableInfo.Column("enable_notices", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // No foreign keys anywhere in this schema, so SQLite keeps no links between tables:
        // deleting a calendar leaves its calendar_links and event_links rows in place.
        final HashSet<TableInfo.ForeignKey> _foreignKeysCalendars = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesCalendars = new HashSet<TableInfo.Index>(1);
        // false marks the index non-unique; its name, uniqueness and column list all have to match
        // the index in the file.
        _indicesCalendars.add(new TableInfo.Index("index_calendars_name", false, Arrays.asList("name")));
        final TableInfo _infoCalendars = new TableInfo("calendars", _columnsCalendars, _foreignKeysCalendars, _indicesCalendars);
        // TableInfo.read asks SQLite for the table as it is in the file; a missing table reads
        // back with no columns and so never equals the expected one.
        final TableInfo _existingCalendars = TableInfo.read(_db, "calendars");
        // equals weighs name, columns, foreign keys and indices together, so any single difference
        // is a mismatch.
        if (! _infoCalendars.equals(_existingCalendars)) {
          // The message names the table and its entity class, then prints both descriptions, so
          // the differing column can be read off the error.
          return new RoomOpenHelper.ValidationResult(false, "calendars(com.cyrivik.calendar.model.db.Calendar).\n"
                  + " Expected:\n" + _infoCalendars + "\n"
                  + " Found:\n" + _existingCalendars);
        }
        // users has 25 columns and, unlike calendars, no index, so its index set below stays
        // empty.
        final HashMap<String, TableInfo.Column> _columnsUsers = new HashMap<String, TableInfo.Column>(25);
        _columnsUsers.put("user_id", new TableInfo.Column("user_id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUsers.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUsers.put("email", new TableInfo.Column("email", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUsers.put("login_token", new TableInfo.Column("login_token", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUsers.put("image_link", new TableInfo.Column("image_link", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUsers.put("status", new TableInfo.Column("status", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUsers.put("timezone", new TableInfo.Column("timezone", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUsers.put("role", new TableInfo.Column("role", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUsers.put("social_id", new TableInfo.Column("social_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUsers.put("social_provider", new TableInfo.Column("social_provider", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUsers.put("temperature_scale", new TableInfo.Column("temperature_scale", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUsers.put("emails", new TableInfo.Column("emails", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUsers.put("description", new TableInfo.Column("description", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUsers.put("hasUpdatedProfile", new TableInfo.Column("hasUpdatedProfile", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // lat and lng use REAL affinity, so coordinates are stored as floating point numbers.
        _columnsUsers.put("lat", new TableInfo.Column("lat", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUsers.put("lng", new TableInfo.Column("lng", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUsers.put("location_name", new TableInfo.Column("location_name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUsers.put("address", new TableInfo.Column("address", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUsers.put("phoneNumber", new TableInfo.Column("phoneNumber", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUsers.put("facebook", new TableInfo.Column("facebook", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUsers.put("linkedIn", new TableInfo.Column("linkedIn", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUsers.put("isEmailVisible", new TableInfo.Column("isEmailVisible", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUsers.put("isPhoneNumberVisible", new TableInfo.Column("isPhoneNumberVisible", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUsers.put("isLinkedInVisible", new TableInfo.Column("isLinkedInVisible", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUsers.put("isFacebookVisible", new TableInfo.Column("isFacebookVisible", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysUsers = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesUsers = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoUsers = new TableInfo("users", _columnsUsers, _foreignKeysUsers, _indicesUsers);
        final TableInfo _existingUsers = TableInfo.read(_db, "users");
        if (! _infoUsers.equals(_existingUsers)) {
          return new RoomOpenHelper.ValidationResult(false, "users(com.cyrivik.user.model.User).\n"
                  + " Expected:\n" + _infoUsers + "\n"
                  + " Found:\n" + _existingUsers);
        }
        final HashMap<String, TableInfo.Column> _columnsCalendarLinks = new HashMap<String, TableInfo.Column>(10);
        _columnsCalendarLinks.put("calendar_id", new TableInfo.Column("calendar_id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        // Position 2 makes user_id the second key column; swapping the positions of calendar_id
        // and user_id fails the comparison although the same columns remain keys.
        _columnsCalendarLinks.put("user_id", new TableInfo.Column("user_id", "TEXT", true, 2, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCalendarLinks.put("is_owner", new TableInfo.Column("is_owner", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCalendarLinks.put("is_personal", new TableInfo.Column("is_personal", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCalendarLinks.put("last_action_type", new TableInfo.Column("last_action_type", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCalendarLinks.put("action_date", new TableInfo.Column("action_date", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCalendarLinks.put("can_add", new TableInfo.Column("can_add", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCalendarLinks.put("can_edit", new TableInfo.Column("can_edit", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCalendarLinks.put("can_share", new TableInfo.Column("can_share", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCalendarLinks.put("can_view", new TableInfo.Column("can_view", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysCalendarLinks = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesCalendarLinks = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoCalendarLinks = new TableInfo("calendar_links", _columnsCalendarLinks, _foreignKeysCalendarLinks, _indicesCalendarLinks);
        final TableInfo _existingCalendarLinks = TableInfo.read(_db, "calendar_links");
        if (! _infoCalendarLinks.equals(_existingCalendarLinks)) {
          return new RoomOpenHelper.ValidationResult(false, "calendar_links(com.cyrivik.calendar.link.model.db.CalendarLink).\n"
                  + " Expected:\n" + _infoCalendarLinks + "\n"
                  + " Found:\n" + _existingCalendarLinks);
        }
        // events has 29 columns; the not-null flags below must match the seven NOT NULL columns of
        // its CREATE statement.
        final HashMap<String, TableInfo.Column> _columnsEvents = new HashMap<String, TableInfo.Column>(29);
        _columnsEvents.put("event_id", new TableInfo.Column("event_id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        // Not null but position 0: required, yet not part of the key, which is event_id alone.
        _columnsEvents.put("originating_calendar_id", new TableInfo.Column("originating_calendar_id", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEvents.put("parent_id", new TableInfo.Column("parent_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEvents.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEvents.put("details", new TableInfo.Column("details", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEvents.put("startTimezone", new TableInfo.Column("startTimezone", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEvents.put("endTimezone", new TableInfo.Column("endTimezone", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEvents.put("start_date", new TableInfo.Column("start_date", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEvents.put("end_date", new TableInfo.Column("end_date", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEvents.put("action_date", new TableInfo.Column("action_date", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEvents.put("last_action_type", new TableInfo.Column("last_action_type", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEvents.put("is_all_day", new TableInfo.Column("is_all_day", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEvents.put("kind", new TableInfo.Column("kind", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEvents.put("tags", new TableInfo.Column("tags", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEvents.put("going", new TableInfo.Column("going", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEvents.put("declined", new TableInfo.Column("declined", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEvents.put("pending", new TableInfo.Column("pending", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEvents.put("color_type", new TableInfo.Column("color_type", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEvents.put("color", new TableInfo.Column("color", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEvents.put("attachments", new TableInfo.Column("attachments", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // numberOfLinkedCalendars is a not-null INTEGER, so every row carries a count, where 0 is
        // allowed but a missing value is not.
        _columnsEvents.put("numberOfLinkedCalendars", new TableInfo.Column("numberOfLinkedCalendars", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEvents.put("shouldHideDate", new TableInfo.Column("shouldHideDate", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEvents.put("shouldHideLocation", new TableInfo.Column("shouldHideLocation", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEvents.put("owner_id", new TableInfo.Column("owner_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEvents.put("taskStatus", new TableInfo.Column("taskStatus", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEvents.put("lat", new TableInfo.Column("lat", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEvents.put("lng", new TableInfo.Column("lng", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEvents.put("location_name", new TableInfo.Column("location_name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEvents.put("address", new TableInfo.Column("address", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysEvents = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesEvents = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoEvents = new TableInfo("events", _columnsEvents, _foreignKeysEvents, _indicesEvents);
        final TableInfo _existingEvents = TableInfo.read(_db, "events");
        if (! _infoEvents.equals(_existingEvents)) {
          return new RoomOpenHelper.ValidationResult(false, "events(com.cyrivik.events.model.db.Event).\n"
                  + " Expected:\n" + _infoEvents + "\n"
                  + " Found:\n" + _existingEvents);
        }
        final HashMap<String, TableInfo.Column> _columnsEventLinks = new HashMap<String, TableInfo.Column>(6);
        _columnsEventLinks.put("event_id", new TableInfo.Column("event_id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEventLinks.put("calendar_id", new TableInfo.Column("calendar_id", "TEXT", true, 2, null, TableInfo.CREATED_FROM_ENTITY));
        // Position 3 closes the key event_id, calendar_id, user_id; the order must match PRIMARY
        // KEY in the CREATE statement.
        _columnsEventLinks.put("user_id", new TableInfo.Column("user_id", "TEXT", true, 3, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEventLinks.put("is_owner", new TableInfo.Column("is_owner", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEventLinks.put("last_action_type", new TableInfo.Column("last_action_type", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEventLinks.put("action_date", new TableInfo.Column("action_date", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysEventLinks = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesEventLinks = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoEventLinks = new TableInfo("event_links", _columnsEventLinks, _foreignKeysEventLinks, _indicesEventLinks);
        final TableInfo _existingEventLinks = TableInfo.read(_db, "event_links");
        if (! _infoEventLinks.equals(_existingEventLinks)) {
          return new RoomOpenHelper.ValidationResult(false, "event_links(com.cyrivik.events.model.db.EventLink).\n"
                  + " Expected:\n" + _infoEventLinks + "\n"
                  + " Found:\n" + _existingEventLinks);
        }
        final HashMap<String, TableInfo.Column> _columnsNotifications = new HashMap<String, TableInfo.Column>(23);
        _columnsNotifications.put("notification_id", new TableInfo.Column("notification_id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNotifications.put("details", new TableInfo.Column("details", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNotifications.put("is_read", new TableInfo.Column("is_read", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNotifications.put("notification_type", new TableInfo.Column("notification_type", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNotifications.put("created_date", new TableInfo.Column("created_date", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNotifications.put("last_action_type", new TableInfo.Column("last_action_type", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNotifications.put("action_date", new TableInfo.Column("action_date", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNotifications.put("receiver", new TableInfo.Column("receiver", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNotifications.put("initiator", new TableInfo.Column("initiator", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNotifications.put("sender", new TableInfo.Column("sender", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNotifications.put("notification_action_url", new TableInfo.Column("notification_action_url", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNotifications.put("status", new TableInfo.Column("status", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNotifications.put("should_show_actions", new TableInfo.Column("should_show_actions", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNotifications.put("member", new TableInfo.Column("member", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNotifications.put("member_id", new TableInfo.Column("member_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNotifications.put("calendar_id", new TableInfo.Column("calendar_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNotifications.put("event_id", new TableInfo.Column("event_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNotifications.put("calendar_name", new TableInfo.Column("calendar_name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNotifications.put("event_name", new TableInfo.Column("event_name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNotifications.put("rsvp", new TableInfo.Column("rsvp", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNotifications.put("rsvpId", new TableInfo.Column("rsvpId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNotifications.put("displayProperties", new TableInfo.Column("displayProperties", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNotifications.put("requiresRsvp", new TableInfo.Column("requiresRsvp", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysNotifications = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesNotifications = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoNotifications = new TableInfo("notifications", _columnsNotifications, _foreignKeysNotifications, _indicesNotifications);
        final TableInfo _existingNotifications = TableInfo.read(_db, "notifications");
        if (! _infoNotifications.equals(_existingNotifications)) {
          return new RoomOpenHelper.ValidationResult(false, "notifications(com.cyrivik.activity.model.db.Notification).\n"
                  + " Expected:\n" + _infoNotifications + "\n"
                  + " Found:\n" + _existingNotifications);
        }
        final HashMap<String, TableInfo.Column> _columnsTicketStatuses = new HashMap<String, TableInfo.Column>(16);
        // id is described only by type, not-null flag and key position; the AUTOINCREMENT of the
        // CREATE statement has no field in Column, so it is not part of what is compared.
        _columnsTicketStatuses.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTicketStatuses.put("bought_ticket_text", new TableInfo.Column("bought_ticket_text", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTicketStatuses.put("calendar_id", new TableInfo.Column("calendar_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTicketStatuses.put("event_id", new TableInfo.Column("event_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTicketStatuses.put("bought", new TableInfo.Column("bought", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTicketStatuses.put("is_posting_live", new TableInfo.Column("is_posting_live", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTicketStatuses.put("no_of_tickets_for_each", new TableInfo.Column("no_of_tickets_for_each", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTicketStatuses.put("no_of_tickets_issued", new TableInfo.Column("no_of_tickets_issued", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTicketStatuses.put("posting", new TableInfo.Column("posting", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTicketStatuses.put("ticket_amount", new TableInfo.Column("ticket_amount", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTicketStatuses.put("ticket_text", new TableInfo.Column("ticket_text", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTicketStatuses.put("tickets_remaining", new TableInfo.Column("tickets_remaining", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTicketStatuses.put("type", new TableInfo.Column("type", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTicketStatuses.put("linked_calendars", new TableInfo.Column("linked_calendars", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTicketStatuses.put("url", new TableInfo.Column("url", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTicketStatuses.put("color", new TableInfo.Column("color", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysTicketStatuses = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesTicketStatuses = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoTicketStatuses = new TableInfo("ticket_statuses", _columnsTicketStatuses, _foreignKeysTicketStatuses, _indicesTicketStatuses);
        final TableInfo _existingTicketStatuses = TableInfo.read(_db, "ticket_statuses");
        if (! _infoTicketStatuses.equals(_existingTicketStatuses)) {
          return new RoomOpenHelper.ValidationResult(false, "ticket_statuses(com.cyrivik.events.tickets.data.entity.TicketStatus).\n"
                  + " Expected:\n" + _infoTicketStatuses + "\n"
                  + " Found:\n" + _existingTicketStatuses);
        }
        final HashMap<String, TableInfo.Column> _columnsRsvp = new HashMap<String, TableInfo.Column>(6);
        _columnsRsvp.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRsvp.put("event_id", new TableInfo.Column("event_id", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRsvp.put("calendar_id", new TableInfo.Column("calendar_id", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRsvp.put("status", new TableInfo.Column("status", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRsvp.put("attendance_status", new TableInfo.Column("attendance_status", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRsvp.put("action_date", new TableInfo.Column("action_date", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysRsvp = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesRsvp = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoRsvp = new TableInfo("rsvp", _columnsRsvp, _foreignKeysRsvp, _indicesRsvp);
        final TableInfo _existingRsvp = TableInfo.read(_db, "rsvp");
        if (! _infoRsvp.equals(_existingRsvp)) {
          return new RoomOpenHelper.ValidationResult(false, "rsvp(com.cyrivik.events.rsvp.Rsvp).\n"
                  + " Expected:\n" + _infoRsvp + "\n"
                  + " Found:\n" + _existingRsvp);
        }
        final HashMap<String, TableInfo.Column> _columnsOrganisations = new HashMap<String, TableInfo.Column>(8);
        _columnsOrganisations.put("organisation_id", new TableInfo.Column("organisation_id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOrganisations.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOrganisations.put("visibility", new TableInfo.Column("visibility", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOrganisations.put("short_name", new TableInfo.Column("short_name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOrganisations.put("logo_url", new TableInfo.Column("logo_url", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOrganisations.put("selected", new TableInfo.Column("selected", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOrganisations.put("should_prompt_info", new TableInfo.Column("should_prompt_info", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // should_hide_explore is required although selected and should_prompt_info, flags of the
        // same kind, may be null.
        _columnsOrganisations.put("should_hide_explore", new TableInfo.Column("should_hide_explore", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysOrganisations = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesOrganisations = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoOrganisations = new TableInfo("organisations", _columnsOrganisations, _foreignKeysOrganisations, _indicesOrganisations);
        final TableInfo _existingOrganisations = TableInfo.read(_db, "organisations");
        if (! _infoOrganisations.equals(_existingOrganisations)) {
          return new RoomOpenHelper.ValidationResult(false, "organisations(com.cyrivik.organisations.Organisation).\n"
                  + " Expected:\n" + _infoOrganisations + "\n"
                  + " Found:\n" + _existingOrganisations);
        }
        final HashMap<String, TableInfo.Column> _columnsSearchHints = new HashMap<String, TableInfo.Column>(3);
        _columnsSearchHints.put("key", new TableInfo.Column("key", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSearchHints.put("hint", new TableInfo.Column("hint", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSearchHints.put("date", new TableInfo.Column("date", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysSearchHints = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesSearchHints = new HashSet<TableInfo.Index>(1);
        // true marks the index unique, matching CREATE UNIQUE INDEX; dropping UNIQUE on only one
        // side fails validation.
        _indicesSearchHints.add(new TableInfo.Index("index_search_hints_hint", true, Arrays.asList("hint")));
        final TableInfo _infoSearchHints = new TableInfo("search_hints", _columnsSearchHints, _foreignKeysSearchHints, _indicesSearchHints);
        final TableInfo _existingSearchHints = TableInfo.read(_db, "search_hints");
        if (! _infoSearchHints.equals(_existingSearchHints)) {
          return new RoomOpenHelper.ValidationResult(false, "search_hints(com.cyrivik.calendar.search.db.SearchHint).\n"
                  + " Expected:\n" + _infoSearchHints + "\n"
                  + " Found:\n" + _existingSearchHints);
        }
        final HashMap<String, TableInfo.Column> _columnsReminders = new HashMap<String, TableInfo.Column>(5);
        _columnsReminders.put("fire_date", new TableInfo.Column("fire_date", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // reminder_id holds key position 1 although fire_date precedes it; the map is keyed by
        // name, so entry order here does not matter.
        _columnsReminders.put("reminder_id", new TableInfo.Column("reminder_id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsReminders.put("is_personal", new TableInfo.Column("is_personal", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsReminders.put("fire_interval", new TableInfo.Column("fire_interval", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsReminders.put("event_id", new TableInfo.Column("event_id", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysReminders = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesReminders = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoReminders = new TableInfo("reminders", _columnsReminders, _foreignKeysReminders, _indicesReminders);
        final TableInfo _existingReminders = TableInfo.read(_db, "reminders");
        if (! _infoReminders.equals(_existingReminders)) {
          return new RoomOpenHelper.ValidationResult(false, "reminders(com.cyrivik.events.model.db.Reminder).\n"
                  + " Expected:\n" + _infoReminders + "\n"
                  + " Found:\n" + _existingReminders);
        }
        final HashMap<String, TableInfo.Column> _columnsMembers = new HashMap<String, TableInfo.Column>(15);
        _columnsMembers.put("member_id", new TableInfo.Column("member_id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMembers.put("calendar_id", new TableInfo.Column("calendar_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMembers.put("user_id", new TableInfo.Column("user_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMembers.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMembers.put("email", new TableInfo.Column("email", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMembers.put("image_link", new TableInfo.Column("image_link", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMembers.put("is_confirmed", new TableInfo.Column("is_confirmed", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMembers.put("created_date", new TableInfo.Column("created_date", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMembers.put("permissions_can_add", new TableInfo.Column("permissions_can_add", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMembers.put("permissions_can_edit", new TableInfo.Column("permissions_can_edit", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMembers.put("permissions_can_share", new TableInfo.Column("permissions_can_share", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMembers.put("permissions_can_view", new TableInfo.Column("permissions_can_view", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMembers.put("permissions_is_owner", new TableInfo.Column("permissions_is_owner", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMembers.put("role_role_id", new TableInfo.Column("role_role_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMembers.put("role_name", new TableInfo.Column("role_name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysMembers = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesMembers = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoMembers = new TableInfo("members", _columnsMembers, _foreignKeysMembers, _indicesMembers);
        final TableInfo _existingMembers = TableInfo.read(_db, "members");
        if (! _infoMembers.equals(_existingMembers)) {
          return new RoomOpenHelper.ValidationResult(false, "members(com.cyrivik.calendar.people.data.entity.Member).\n"
                  + " Expected:\n" + _infoMembers + "\n"
                  + " Found:\n" + _existingMembers);
        }
        // Reached only when all twelve tables matched.
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "4b5012bd7b3125dcdef6c1e918e79293", "1b5dc79065b2a6619b115aa1a26513bc");
    // The helper opens the file named by the builder, with the callback above; a null name gives
    // an in-memory database that is lost when closed.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openCallback)
        .build();
    // The factory comes from the builder, so a helper other than the framework's default is
    // swapped in here.
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  // Lists the same twelve tables so writes to any of them notify queries observing it; a table
  // left out would change without telling them. Both maps are empty since there are no FTS shadow
  // tables and no views.
  @Override
  protected InvalidationTracker createInvalidationTracker() {
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "calendars","users","calendar_links","events","event_links","notifications","ticket_statuses","rsvp","organisations","search_hints","reminders","members");
  }

  // Empties every table listed here but keeps room_master_table, so the file still matches this
  // schema and needs no recreation.
  @Override
  public void clearAllTables() {
    // Throws when called on the main thread, unless the builder allowed main-thread queries.
    super.assertNotMainThread();
    // Getting the writable database opens the file, and runs the open callbacks above, if this is
    // its first use.
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // All twelve deletes share one transaction: if any fails, setTransactionSuccessful is never
      // reached and endTransaction rolls all of them back.
      super.beginTransaction();
      // DELETE keeps the tables and their schema, only the rows go; without foreign keys the order
      // of deletes does not matter. The sqlite_sequence counters of ticket_statuses and
      // search_hints are not reset, so if the highest ticket id was 7, the next row after clearing
      // gets 8.
      _db.execSQL("DELETE FROM `calendars`");
      _db.execSQL("DELETE FROM `users`");
      _db.execSQL("DELETE FROM `calendar_links`");
      _db.execSQL("DELETE FROM `events`");
      _db.execSQL("DELETE FROM `event_links`");
      _db.execSQL("DELETE FROM `notifications`");
      _db.execSQL("DELETE FROM `ticket_statuses`");
      _db.execSQL("DELETE FROM `rsvp`");
      _db.execSQL("DELETE FROM `organisations`");
      _db.execSQL("DELETE FROM `search_hints`");
      _db.execSQL("DELETE FROM `reminders`");
      _db.execSQL("DELETE FROM `members`");
      super.setTransactionSuccessful();
    } finally {
      // Commits or rolls back in finally, so a failed delete still ends the transaction before the
      // file is compacted.
      super.endTransaction();
      // The full checkpoint writes the write-ahead log back into the main file so VACUUM can then
      // shrink it; the returned cursor is closed at once.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // SQLite refuses VACUUM inside a transaction, so it is skipped when clearAllTables runs
      // within an outer one, e.g. inside runInTransaction; the rows are still gone, the file is
      // just not shrunk.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  // If two threads call this at once and both find the field null, the first to take the lock
  // builds the DAO, and the second, entering after it, finds it set and returns the same instance.
  @Override
  public CalendarDao calendarDao() {
    // Fast path: once the DAO exists, every later call returns here without locking.
    if (_calendarDao != null) {
      return _calendarDao;
    } else {
      // Locks the database object itself, so all twelve getters share one lock; building one DAO
      // briefly holds up a first call to another.
      synchronized(this) {
        // The second check catches a DAO built by another thread between the first read and taking
        // the lock.
        if(_calendarDao == null) {
          // Each DAO is given this database, so its queries go through the same open helper and
          // invalidation tracker.
          _calendarDao = new CalendarDao_Impl(this);
        }
        return _calendarDao;
      }
    }
  }

  @Override
  public UserDao userDao() {
    if (_userDao != null) {
      return _userDao;
    } else {
      synchronized(this) {
        if(_userDao == null) {
          _userDao = new UserDao_Impl(this);
        }
        return _userDao;
      }
    }
  }

  @Override
  public CalendarLinkDao calendarLinkDao() {
    if (_calendarLinkDao != null) {
      return _calendarLinkDao;
    } else {
      synchronized(this) {
        if(_calendarLinkDao == null) {
          _calendarLinkDao = new CalendarLinkDao_Impl(this);
        }
        return _calendarLinkDao;
      }
    }
  }

  @Override
  public EventDao eventDao() {
    if (_eventDao != null) {
      return _eventDao;
    } else {
      synchronized(this) {
        if(_eventDao == null) {
          _eventDao = new EventDao_Impl(this);
        }
        return _eventDao;
      }
    }
  }

  @Override
  public EventLinkDao eventLinkDao() {
    if (_eventLinkDao != null) {
      return _eventLinkDao;
    } else {
      synchronized(this) {
        if(_eventLinkDao == null) {
          _eventLinkDao = new EventLinkDao_Impl(this);
        }
        return _eventLinkDao;
      }
    }
  }

  @Override
  public NotificationsDao notificationDao() {
    if (_notificationDao != null) {
      return _notificationDao;
    } else {
      synchronized(this) {
        if(_notificationDao == null) {
          _notificationDao = new NotificationsDao_Impl(this);
        }
        return _notificationDao;
      }
    }
  }

  @Override
  public TicketDao ticketDao() {
    if (_ticketDao != null) {
      return _ticketDao;
    } else {
      synchronized(this) {
        if(_ticketDao == null) {
          _ticketDao = new TicketDao_Impl(this);
        }
        return _ticketDao;
      }
    }
  }

  @Override
  public RsvpDao rsvpDao() {
    if (_rsvpDao != null) {
      return _rsvpDao;
    } else {
      synchronized(this) {
        if(_rsvpDao == null) {
          _rsvpDao = new RsvpDao_Impl(this);
        }
        return _rsvpDao;
      }
    }
  }

  @Override
  public OrganisationDao organisationDao() {
    if (_organisationDao != null) {
      return _organisationDao;
    } else {
      synchronized(this) {
        if(_organisationDao == null) {
          _organisationDao = new OrganisationDao_Impl(this);
        }
        return _organisationDao;
      }
    }
  }

  @Override
  public SearchHintsDao searchHintsDao() {
    if (_searchHintsDao != null) {
      return _searchHintsDao;
    } else {
      synchronized(this) {
        if(_searchHintsDao == null) {
          _searchHintsDao = new SearchHintsDao_Impl(this);
        }
        return _searchHintsDao;
      }
    }
  }

  @Override
  public ReminderDao reminderDao() {
    if (_reminderDao != null) {
      return _reminderDao;
    } else {
      synchronized(this) {
        if(_reminderDao == null) {
          _reminderDao = new ReminderDao_Impl(this);
        }
        return _reminderDao;
      }
    }
  }

  // The last getter repeats calendarDao's pattern; like the others it never returns null, since
  // the locked branch builds the DAO whenever it is missing.
  @Override
  public MemberDao memberDao() {
    if (_memberDao != null) {
      return _memberDao;
    } else {
      synchronized(this) {
        if(_memberDao == null) {
          _memberDao = new MemberDao_Impl(this);
        }
        return _memberDao;
      }
    }
  }
}
