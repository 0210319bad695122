/*
 * Reads and writes the calendars table through Room, keyed by calendar_id. Two ordering columns,
 * discover_order and org_order, decide whether a row is in the public and organization listings: a
 * value above -1 includes the row, the invalidate methods reset every row to -1, and the getNext
 * methods return one past the current maximum. The listing queries do not read a stored follow
 * flag. They derive is_followed from whether calendar_links has any row for the calendar. Paged
 * and LiveData queries are observed, while the plain-list, scalar and write methods run
 * synchronously on the caller's thread.
 */
package com.cyrivik.calendar

import androidx.lifecycle.LiveData
import androidx.paging.DataSource
import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.TypeConverters
import com.cyrivik.calendar.model.db.Calendar
import com.cyrivik.events.model.db.SearchCalendarItem

/**
 * The converters declared here apply to every method of the interface, so the column types they
 * handle map the same way in inserts, updates and reads.
 */
@Dao
@TypeConverters(CalendarTypeConverters::class)
interface CalendarDao {
    /**
     * When a row with the same key already exists, it is left untouched and the new value is
     * dropped, so this only adds calendars not yet stored; use insert to overwrite.
     */
    @Insert(onConflict = OnConflictStrategy.IGNORE)
    fun insertIgnore(vararg calendar: Calendar)

    /**
     * On a key conflict, SQLite deletes the old row and inserts the new one. Every column,
     * including page tokens, orders and last_initial_date, then takes the value carried by the
     * passed object.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(vararg calendar: Calendar)

    /**
     * List form of the replacing insert, with the same overwrite rule for every element.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(calendars: List<Calendar>)

    /**
     * Rows are matched by the entity's primary key, and other field values in the passed objects
     * are ignored. Keys with no stored row affect nothing and raise no error.
     */
    @Delete
    fun delete(calendars: List<Calendar>)

    /**
     * Returns null when no row has the id.
     */
    @Query("SELECT * FROM calendars WHERE calendar_id = :calendarId LIMIT 1")
    fun getCalendar(calendarId: String): Calendar?

    @Query("SELECT last_initial_date FROM calendars WHERE calendar_id = :calendarId")
    fun getLastInitialDate(calendarId: String): String?

    @Query("SELECT past_page_token FROM calendars WHERE calendar_id = :calendarId")
    fun getPastPageToken(calendarId: String): String

    @Query("SELECT future_page_token FROM calendars WHERE calendar_id = :calendarId")
    fun getFuturePageToken(calendarId: String): String

    /**
     * Other queries in this interface compare this column with the literals 'public' and
     * 'private'.
     */
    @Query("SELECT visibility FROM calendars WHERE calendar_id = :calendarId")
    fun getVisibility(calendarId: String): String

    /**
     * The boxed return lets Room answer null when no row has the id, instead of a false that looks
     * like a real value.
     */
    @Query("SELECT is_owner FROM calendars WHERE calendar_id = :calendarId")
    fun isOwner(calendarId: String): Boolean?

    @Query("SELECT `order` FROM calendars WHERE calendar_id = :calendarId")
    fun getOrder(calendarId: String): Int?

    @Query("SELECT enable_chat_push_notifications FROM calendars WHERE calendar_id = :calendarId")
    fun getEnableChatPushNotifications(calendarId: String): Boolean?

    @Query("SELECT enable_eta FROM calendars WHERE calendar_id = :calendarId")
    fun getEnableETA(calendarId: String): Boolean?

    @Query("SELECT enable_notices FROM calendars WHERE calendar_id = :calendarId")
    fun getEnableNotices(calendarId: String): Boolean?

    @Query("SELECT * FROM calendars WHERE calendar_id IN (:calendarIds)")
    fun selectAllWithIds(calendarIds: List<String>): List<Calendar>

    @Query("DELETE FROM calendars\n" +
            "        WHERE calendar_id = :calendarId\n" +
            "        AND ((SELECT COUNT(*) FROM calendar_links WHERE calendar_links.calendar_id = :calendarId) > 0)\n" +
            "        AND is_owner = 0\n" +
            "        AND visibility = 'private'")
    fun deleteIfUnused(calendarId: String)

    /**
     * Removes the row by id alone, with no further conditions, unlike deleteIfUnused.
     */
    @Query("DELETE FROM calendars WHERE calendar_id = :calendarId")
    fun delete(calendarId: String)

    /**
     * Dates are kept as strings; null comes back when the column is empty or no row matches.
     */
    @Query("SELECT rsvp_max_action_date FROM calendars WHERE calendar_id = :calendarId")
    fun getRsvpMaxDate(calendarId: String): String?

    @Query("UPDATE calendars SET last_initial_date = :lastInitialDate WHERE calendar_id = :calendarId")
    fun updateLastInitialDate(calendarId: String, lastInitialDate: String?)

    /**
     * Passing null clears the stored token. An unknown id updates no rows and raises no error, so
     * no row is created.
     */
    @Query("UPDATE calendars SET past_page_token = :pageToken WHERE calendar_id = :calendarId")
    fun updatePastPageToken(calendarId: String, pageToken: String?)

    /**
     * Same rules as updatePastPageToken, applied to the future_page_token column.
     */
    @Query("UPDATE calendars SET future_page_token = :pageToken WHERE calendar_id = :calendarId")
    fun updateFuturePageToken(calendarId: String, pageToken: String?)

    /**
     * Unlike the token setters, this takes a non-null date, so it cannot clear the column.
     */
    @Query("UPDATE calendars SET rsvp_max_action_date = :date WHERE calendar_id = :calendarId")
    fun updateRsvpMaxDate(calendarId: String, date: String)

    /**
     * Removes every calendar from the discover listing at once, because getPublicCalendars and
     * searchPublicCalendars require discover_order above -1. Rows come back only when a later
     * write gives them 0 or more.
     */
    @Query("UPDATE calendars SET discover_order = -1")
    fun invalidateDiscoverOrders()

    /**
     * Same reset for org_order, which empties getOrganizationCalendars and
     * searchOrganizationCalendars until rows are given new orders.
     */
    @Query("UPDATE calendars SET org_order = -1")
    fun invalidateOrgOrders()

    //Same calendar fields as getPublicCalendars
    @Query("\nSELECT" +
            " discover_order," +
            " org_order," +
            " calendar_id," +
            " name," +
            " details," +
            " color," +
            " visibility," +
            " attachments," +
            " users_count," +
            " CASE WHEN (SELECT COUNT(*) FROM calendar_links WHERE calendar_links.calendar_id = calendars.calendar_id) > 0\n" +
            " THEN 1\n" +
            " ELSE 0\n" +
            " END  AS is_followed," +
            " is_owner," +
            " filters," +
            " last_action_type," +
            " action_date," +
            " past_page_token," +
            " future_page_token," +
            " last_initial_date," +
            " rsvp_max_action_date," +
            " chat_id," +
            " cropped_url," +
            " url," +
            " rank," +
            " activity," +
            " rating," +
            " is_recommended," +
            " position," +
            " my_rating," +
            " default_permission_can_add," +
            " default_permission_can_edit," +
            " default_permission_can_share," +
            " default_permission_can_view," +
            " `order`," +
            " enable_chat_push_notifications," +
            " enable_eta," +
            "\n enable_notices" +
            "\n FROM calendars" +
            "\nWHERE org_order > -1\n" +
            "ORDER BY org_order ASC")
    /**
     * Paged source of every row with org_order above -1, lowest order first, with no visibility
     * filter, unlike searchOrganizationCalendars. is_followed is computed for each row: 1 when at
     * least one calendar_links row has the same calendar_id, otherwise 0. The columns are listed
     * explicitly so the derived value fills that field. A change to the Calendar fields must be
     * made in each copy of this list.
     */
    fun getOrganizationCalendars(): DataSource.Factory<Int, Calendar>

    //Same calendar fields as getOrganizationCalendars
    @Query("\nSELECT" +
            " discover_order," +
            " org_order," +
            " calendar_id," +
            " name," +
            " details," +
            " color," +
            " visibility," +
            " attachments," +
            " users_count," +
            " CASE WHEN (SELECT COUNT(*) FROM calendar_links WHERE calendar_links.calendar_id = calendars.calendar_id) > 0\n" +
            " THEN 1\n" +
            " ELSE 0\n" +
            " END  AS is_followed," +
            " is_owner," +
            " filters," +
            " last_action_type," +
            " action_date," +
            " past_page_token," +
            " future_page_token," +
            " last_initial_date," +
            " rsvp_max_action_date," +
            " chat_id," +
            " cropped_url," +
            " url," +
            " rank," +
            " activity," +
            " rating," +
            " is_recommended," +
            " position," +
            " my_rating," +
            " default_permission_can_add," +
            " default_permission_can_edit," +
            " default_permission_can_share," +
            " default_permission_can_view," +
            " `order`," +
            " enable_chat_push_notifications," +
            " enable_eta," +
            "\n enable_notices" +
            "\n FROM calendars" +
            "\nWHERE visibility = 'public'\n" +
            "AND discover_order > -1\n" +
            "ORDER BY discover_order ASC")
    /**
     * Paged public calendars that are in the discover listing, ordered by discover_order
     * ascending. For orders 2, 0 and 5, the pages yield 0, 2, 5, and rows at -1 are left out.
     */
    fun getPublicCalendars(): DataSource.Factory<Int, Calendar>

    //Same calendar fields as getOrganizationCalendars
    @Query("\nSELECT" +
            " discover_order," +
            " org_order," +
            " calendar_id," +
            " name," +
            " details," +
            " color," +
            " visibility," +
            " attachments," +
            " users_count," +
            " CASE WHEN (SELECT COUNT(*) FROM calendar_links WHERE calendar_links.calendar_id = calendars.calendar_id) > 0\n" +
            " THEN 1\n" +
            " ELSE 0\n" +
            " END  AS is_followed," +
            " is_owner," +
            " filters," +
            " last_action_type," +
            " action_date," +
            " past_page_token," +
            " future_page_token," +
            " last_initial_date," +
            " rsvp_max_action_date," +
            " chat_id," +
            " cropped_url," +
            " url," +
            " rank," +
            " activity," +
            " rating," +
            " is_recommended," +
            " position," +
            " my_rating," +
            " default_permission_can_add," +
            " default_permission_can_edit," +
            " default_permission_can_share," +
            " default_permission_can_view," +
            " `order`," +
            " enable_chat_push_notifications," +
            " enable_eta," +
            "\n enable_notices" +
            "\n FROM calendars" +
            "\nWHERE visibility = 'public'\n" +
            "AND name LIKE :query\n" +
            "AND org_order > -1\n" +
            "ORDER BY org_order ASC")
    /**
     * The query goes to LIKE unchanged, so callers add their own wildcards. The default % matches
     * every name, and 'cal%' matches names starting with cal, case-insensitively for ASCII letters
     * under SQLite's default LIKE. Only public rows with org_order above -1 are returned, as a
     * blocking list rather than a paged source.
     */
    fun searchOrganizationCalendars(query: String = "%"): List<Calendar>

    //Same calendar fields as getPublicCalendars
    @Query("\nSELECT" +
            " discover_order," +
            " org_order," +
            " calendar_id," +
            " name," +
            " details," +
            " color," +
            " visibility," +
            " attachments," +
            " users_count," +
            " CASE WHEN (SELECT COUNT(*) FROM calendar_links WHERE calendar_links.calendar_id = calendars.calendar_id) > 0\n" +
            " THEN 1\n" +
            " ELSE 0\n" +
            " END  AS is_followed," +
            " is_owner," +
            " filters," +
            " last_action_type," +
            " action_date," +
            " past_page_token," +
            " future_page_token," +
            " last_initial_date," +
            " rsvp_max_action_date," +
            " chat_id," +
            " cropped_url," +
            " url," +
            " rank," +
            " activity," +
            " rating," +
            " is_recommended," +
            " position," +
            " my_rating," +
            " default_permission_can_add," +
            " default_permission_can_edit," +
            " default_permission_can_share," +
            " default_permission_can_view," +
            " `order`," +
            " enable_chat_push_notifications," +
            " enable_eta," +
            "\n enable_notices" +
            "\n FROM calendars" +
            "\nWHERE visibility = 'public'\n" +
            "AND name LIKE :query\n" +
            "AND discover_order > -1\n" +
            "ORDER BY discover_order ASC")
    /**
     * Same wildcard rule as searchOrganizationCalendars, applied to public rows in the discover
     * listing and ordered by discover_order.
     */
    fun searchPublicCalendars(query: String = "%"): List<Calendar>

    //Same calendar fields as searchPublicCalendars, with the query echoed back on every row
    @Query("\nSELECT" +
            " :query AS `query`," +
            " discover_order," +
            " org_order," +
            " calendar_id," +
            " name," +
            " details," +
            " color," +
            " visibility," +
            " attachments," +
            " users_count," +
            " CASE WHEN (SELECT COUNT(*) FROM calendar_links WHERE calendar_links.calendar_id = calendars.calendar_id) > 0\n" +
            " THEN 1\n" +
            " ELSE 0\n" +
            " END  AS is_followed," +
            " is_owner," +
            " filters," +
            " last_action_type," +
            " action_date," +
            " past_page_token," +
            " future_page_token," +
            " last_initial_date," +
            " rsvp_max_action_date," +
            " chat_id," +
            " cropped_url," +
            " url," +
            " rank," +
            " activity," +
            " rating," +
            " is_recommended," +
            " position," +
            " my_rating," +
            " default_permission_can_add," +
            " default_permission_can_edit," +
            " default_permission_can_share," +
            " default_permission_can_view," +
            " `order`," +
            " enable_chat_push_notifications," +
            " enable_eta," +
            "\n enable_notices" +
            "\n FROM calendars" +
            "\nWHERE name LIKE '%' || :query || '%'\n" +
            "ORDER BY is_followed DESC, name ASC")
    /**
     * Any stored calendar whose name contains the query, followed ones first.
     */
    fun searchCalendars(query: String): List<SearchCalendarItem>

    /**
     * Returns one past the highest discover_order, so a new row lands at the end: with orders 0, 1
     * and 4, this returns 5. Right after invalidateDiscoverOrders every row holds -1, so the
     * result is 0 and numbering starts over.
     */
    @Query("SELECT MAX(discover_order) + 1 FROM calendars")
    fun getNextDiscoverOrder(): Int

    /**
     * Same rule for org_order: orders 2 and 3 give 4, and all rows at -1 give 0.
     */
    @Query("SELECT MAX(org_order) + 1 FROM calendars")
    fun getNextOrgOrder(): Int

    /**
     * Writes the overall rating column; the user's own rating is kept separately in my_rating.
     */
    @Query("UPDATE calendars SET rating = :rating WHERE calendar_id = :calendarId")
    fun updateOverallRating(calendarId: String, rating: Float)

    /**
     * Writes only my_rating and leaves the overall rating unchanged.
     */
    @Query("UPDATE calendars SET my_rating = :rating WHERE calendar_id = :calendarId")
    fun updateMyRating(calendarId: String, rating: Float)

    //Same calendar fields as getPublicCalendars and getOrganizationCalendars
    @Query("\nSELECT" +
            " discover_order," +
            " org_order," +
            " calendar_id," +
            " name," +
            " details," +
            " color," +
            " visibility," +
            " attachments," +
            " users_count," +
            " CASE WHEN (SELECT COUNT(*) FROM calendar_links WHERE calendar_links.calendar_id = calendars.calendar_id) > 0\n" +
            " THEN 1\n" +
            " ELSE 0\n" +
            " END  AS is_followed," +
            " is_owner," +
            " filters," +
            " last_action_type," +
            " action_date," +
            " past_page_token," +
            " future_page_token," +
            " last_initial_date," +
            " rsvp_max_action_date," +
            " chat_id," +
            " cropped_url," +
            " url," +
            " rank," +
            " activity," +
            " rating," +
            " is_recommended," +
            " position," +
            " my_rating," +
            " default_permission_can_add," +
            " default_permission_can_edit," +
            " default_permission_can_share," +
            " default_permission_can_view," +
            " `order`," +
            " enable_chat_push_notifications," +
            " enable_eta," +
            "\n enable_notices" +
            "\n FROM calendars" +
            "\nWHERE calendar_id = :calendarId")
    /**
     * Observes one calendar with the same derived is_followed as the listings, so that value
     * reflects calendar_links rather than a stored field. When no row has the id, observers
     * receive null.
     */
    fun getCalendarObservable(calendarId: String): LiveData<Calendar>
}
