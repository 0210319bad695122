/*
 * Room data access for stored events: it reads events joined with their RSVP and ticket status
 * rows into DetailedEvent, either for one event id or as a calendar feed, and it writes, deletes
 * and looks up events, reminders, linked calendars and RSVP counts. The SQL strings in the
 * companion are joined at compile time, and the limited-past queries become subqueries of the
 * joined feed queries. Every insert uses REPLACE, and validateAndUpdate reads stored rows before
 * its batch insert, inside one transaction. Queries returning LiveData are re-run by Room when
 * their tables change; the others run synchronously on the caller's thread.
 */
package com.cyrivik.events

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction

import com.cyrivik.calendar.model.db.Calendar
import com.cyrivik.events.model.db.DetailedEvent
import com.cyrivik.events.model.db.Event
import com.cyrivik.events.model.db.Reminder
import com.cyrivik.events.model.db.join.NotificationDetailedEvent

@Dao
interface EventDao {

    companion object {

        private const val GET_EVENT = "SELECT * FROM events WHERE event_id = :eventId"
        /**
         * Two halves for one calendar. The first takes at most :count events that started before
         * :iso, most recently ended first. The second takes every event ending at or after :iso.
         * Dates are compared as text, so :iso must use the same format as the stored dates. An
         * event that started before :iso and has not yet ended comes back from both halves. With
         * :tag '%', untagged events match too; any other pattern drops them, and '%music%' matches
         * tags such as 'rock,music'.
         */
        private const val SELECT_EVENTS_LIMITED_PAST: String = " \n" +
                "        SELECT *\n" +
                "        FROM (\n" +
                "                SELECT *\n" +
                "                FROM events\n" +
                "                WHERE  event_id IN (\n" +
                "                                       SELECT event_id\n" +
                "                                       FROM event_links\n" +
                "                                       WHERE calendar_id = :calendarId\n" +
                "                                       )\n" +
                "                AND  (tags like :tag OR (tags IS NULL AND :tag = '%'))\n" +
                "                AND (start_date < :iso)\n" +
                "                ORDER BY end_date DESC\n" +
                "                LIMIT :count\n" +
                "        )\n" +
                "        UNION ALL\n" +
                "        SELECT *\n" +
                "        FROM events\n" +
                "        WHERE  event_id IN (\n" +
                "           SELECT event_id\n" +
                "           FROM event_links\n" +
                "           WHERE calendar_id = :calendarId\n" +
                "        )\n" +
                "        AND  (tags like :tag OR (tags IS NULL AND :tag = '%'))\n" +
                "        AND (end_date >= :iso)"

        /**
         * Same as SELECT_EVENTS_LIMITED_PAST, but it takes events linked to any calendar listed in
         * calendar_links instead of a single :calendarId.
         */
        private const val SELECT_ALL_EVENTS_LIMITED_PAST = " \n" +
                "        SELECT *\n" +
                "        FROM (\n" +
                "                SELECT *\n" +
                "                FROM events\n" +
                "                WHERE  event_id IN (\n" +
                "                                       SELECT event_id\n" +
                "                                       FROM event_links\n" +
                "                                       WHERE calendar_id IN (SELECT calendar_id from calendar_links)\n" +
                "                                       )\n" +
                "                AND  (tags like :tag OR (tags IS NULL AND :tag = '%'))\n" +
                "                AND (start_date < :iso)\n" +
                "                ORDER BY end_date DESC\n" +
                "                LIMIT :count\n" +
                "        )\n" +
                "        UNION ALL\n" +
                "        SELECT *\n" +
                "        FROM events\n" +
                "        WHERE  event_id IN (\n" +
                "           SELECT event_id\n" +
                "           FROM event_links\n" +
                "           WHERE calendar_id IN (SELECT calendar_id from calendar_links)\n" +
                "        )\n" +
                "        AND  (tags like :tag OR (tags IS NULL AND :tag = '%'))\n" +
                "        AND (end_date >= :iso)"

        /**
         * Aliases the rsvp columns with an rsvp_ prefix so they do not clash with the events
         * columns of the same name, such as event_id, in the joined row.
         */
        private const val RSVP_COLUMNS = "\n" +
                "        rsvp.id  as rsvp_id,\n" +
                "        rsvp.event_id as rsvp_event_id,\n" +
                "        rsvp.calendar_id as rsvp_calendar_id,\n" +
                "        rsvp.status as rsvp_status,\n" +
                "        rsvp.attendance_status as rsvp_attendance_status,\n" +
                "        rsvp.action_date as rsvp_action_date"

        /**
         * Aliases the ticket_statuses columns with a ticket_ prefix, for the same reason as
         * RSVP_COLUMNS.
         */
        private const val TICKET_STATUS_COLUMNS = "\n" +
                "        ticket_statuses.id  as ticket_id,\n" +
                "        ticket_statuses.bought_ticket_text  as ticket_bought_ticket_text,\n" +
                "        ticket_statuses.calendar_id  as ticket_calendar_id,\n" +
                "        ticket_statuses.event_id  as ticket_event_id,\n" +
                "        ticket_statuses.bought as ticket_bought,\n" +
                "        ticket_statuses.is_posting_live as ticket_is_posting_live,\n" +
                "        ticket_statuses.no_of_tickets_for_each  as ticket_no_of_tickets_for_each,\n" +
                "        ticket_statuses.no_of_tickets_issued  as ticket_no_of_tickets_issued,\n" +
                "        ticket_statuses.posting as ticket_posting,\n" +
                "        ticket_statuses.ticket_amount as ticket_ticket_amount,\n" +
                "        ticket_statuses.ticket_text  as ticket_ticket_text,\n" +
                "        ticket_statuses.tickets_remaining  as ticket_tickets_remaining,\n" +
                "        ticket_statuses.type as ticket_type,\n" +
                "        ticket_statuses.linked_calendars as ticket_linked_calendars,\n" +
                "        ticket_statuses.url as ticket_url"

        private const val SELECT_EVENTS_FOR_EVENT_ID = "SELECT * FROM events WHERE event_id = :eventId"

        /**
         * The LEFT JOINs keep the event when it has no RSVP or ticket row, and those columns are
         * then NULL. GROUP BY cuts the result to one row per event; if several RSVP or ticket rows
         * match, SQLite takes their columns from one of them.
         */
        private const val SELECT_EVENTS_JOINED_FOR_EVENT_ID =
                "SELECT filtered_events.*,\n" +
                        "        $RSVP_COLUMNS,\n" +
                        "        $TICKET_STATUS_COLUMNS\n" +
                        "        FROM ( SELECT * FROM events WHERE event_id = :eventId ) filtered_events\n" +
                        "        LEFT JOIN  rsvp\n" +
                        "        ON filtered_events.event_id = rsvp.event_id\n" +
                        "        LEFT JOIN ticket_statuses\n" +
                        "        ON filtered_events.event_id = ticket_statuses.event_id\n" +
                        "        GROUP BY filtered_events.event_id\n" +
                        "        ORDER BY start_date ASC\n" +
                        "        "

        // Union of the most recent past events (limited to :count) and events that haven't ended yet,
        // ordered by start date ascending
        private const val SELECT_EVENTS_JOINED_WITH_RSVP_TICKETS =
                "\n" +
                        "        SELECT filtered_events.*,\n" +
                        "        $RSVP_COLUMNS,\n" +
                        "        $TICKET_STATUS_COLUMNS\n" +
                        "        FROM ( $SELECT_EVENTS_LIMITED_PAST ) filtered_events\n" +
                        "        LEFT JOIN  rsvp\n" +
                        "        ON filtered_events.event_id = rsvp.event_id\n" +
                        "        LEFT JOIN ticket_statuses\n" +
                        "        ON filtered_events.event_id = ticket_statuses.event_id\n" +
                        "        GROUP BY filtered_events.event_id\n" +
                        "        ORDER BY start_date ASC"

        /**
         * Feed for all calendars in calendar_links. The GROUP BY also merges an ongoing event that
         * both halves of the inner union return.
         */
        private const val SELECT_ALL_EVENTS_JOINED_WITH_RSVP_TICKETS =
                "\n" +
                        "        SELECT filtered_events.*,\n" +
                        "        $RSVP_COLUMNS,\n" +
                        "        $TICKET_STATUS_COLUMNS\n" +
                        "        FROM ( $SELECT_ALL_EVENTS_LIMITED_PAST ) filtered_events\n" +
                        "        LEFT JOIN  rsvp\n" +
                        "        ON filtered_events.event_id = rsvp.event_id\n" +
                        "        LEFT JOIN ticket_statuses\n" +
                        "        ON filtered_events.event_id = ticket_statuses.event_id\n" +
                        "        GROUP BY filtered_events.event_id\n" +
                        "        ORDER BY start_date ASC"
    }


    /**
     * Emits null while no event has this id, and emits again whenever the events, rsvp or
     * ticket_statuses tables change.
     */
    @Query(SELECT_EVENTS_JOINED_FOR_EVENT_ID)
    fun getDetailedEventObservable(eventId: String): LiveData<DetailedEvent?>

    /**
     * REPLACE overwrites the whole stored row, so any field left null in the incoming Event also
     * becomes null in the database.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(vararg items: Event)

    /**
     * The reads and the final insert run in one transaction, so other writers cannot change a row
     * between its lookup and its replacement.
     */
    @Transaction
    fun validateAndUpdate(items: List<Event>) {

        // This mutates the caller's Event objects in place.
        for (event in items) {
            // Keep the stored attachments when the incoming event has none
            if (event.attachments == null) {
                // If no stored event has this id, the result is null and attachments stays null.
                val eventInDb: Event? = getEvent(event.eventId)
                event.attachments = eventInDb?.attachments
            }
        }
        // The List overload of insert, with the same REPLACE behaviour as the vararg one.
        insert(items)
    }

    /**
     * Feed for one calendar, ordered by start date ascending. A count of 0 drops every past event;
     * in SQLite a negative LIMIT means no limit.
     */
    @Query(SELECT_EVENTS_JOINED_WITH_RSVP_TICKETS)
    fun getDetailedEvents(
            calendarId: String,
            tag: String,
            iso: String,
            count: Int): LiveData<List<DetailedEvent>>

    /**
     * Feed across all calendars in calendar_links, with the same tag, iso and count rules as
     * getDetailedEvents.
     */
    @Query(SELECT_ALL_EVENTS_JOINED_WITH_RSVP_TICKETS)
    fun getAllDetailedEvents(
            tag: String,
            iso: String,
            count: Int): LiveData<List<DetailedEvent>>

    /**
     * Synchronous lookup that returns null when no row has this id.
     */
    @Query(GET_EVENT)
    fun getEvent(eventId: String): Event?

    @Query("DELETE FROM events WHERE event_id = :eventId")
    fun deleteById(eventId: String)

    /**
     * Rows are matched by primary key; entities with no stored row are skipped.
     */
    @Delete
    fun delete(eventsToDelete: List<Event>)

    /**
     * Returns null when the calendar has no linked events, because MAX over no rows is NULL.
     */
    @Query("SELECT MAX(action_date) FROM events WHERE event_id IN (SELECT event_id FROM event_links WHERE calendar_id = :calendarId)")
    fun getMaxActionDate(calendarId: String): String?

    @Query("select * from events where name like :nameLike")
    fun selectEventsWithName(nameLike: String): List<Event>

    /**
     * The tag filter applies to the event, so if the event's tags do not match, no calendar row is
     * returned.
     */
    @Query("""
        Select * from calendars
        where calendar_id in (
                            Select originating_calendar_id from events
                            where event_id = :eventId
                            AND  (tags like :tag OR (tags IS NULL AND :tag = '%'))
                            )""")
    /**
     * An event has one originating_calendar_id, so at most one calendar row matches.
     */
    fun getOriginatingCalendarForEvent(eventId: String, tag: String) : Calendar

    /**
     * Because of IN, each originating calendar appears once, even when many of this calendar's
     * events share it.
     */
    @Query("""
        Select * from calendars
        where calendar_id in (
                            Select originating_calendar_id from events
                            where event_id in (
                                                select event_id from event_links
                                                where calendar_id = :calendarId
                                                )
                            AND  (tags like :tag OR (tags IS NULL AND :tag = '%'))
                            )""")
    fun getOriginatingCalendarsForAllEventsInCalendar(calendarId: String, tag: String) : List<Calendar>

    /**
     * Inner joins keep only links to calendars listed in calendar_links, and there is one row per
     * such calendar.
     */
    @Query("""SELECT events.*,
                            calendar_links.calendar_id
                    FROM events
                    INNER JOIN event_links ON event_links.event_id = events.event_id
                    INNER JOIN calendar_links ON calendar_links.calendar_id = event_links.calendar_id
                    WHERE events.event_id = :eventId
                    GROUP BY calendar_links.calendar_id
                """)
    /**
     * Null when the event has no link to a calendar in calendar_links; if several calendars match,
     * Room maps only the first row.
     */
    fun getNotificationDetailedEvent(eventId: String): NotificationDetailedEvent?

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(items: List<Event>)

    /**
     * This takes the earliest fire_date after :now among non-personal reminders, then returns only
     * the non-personal reminders at that instant. Personal reminders are not considered when
     * picking that instant.
     */
    @Query("""
            SELECT *
            FROM reminders
            WHERE fire_date IN (
                SELECT fire_date
                FROM reminders
                WHERE fire_date > :now AND is_personal = 0
                ORDER BY fire_date ASC
                LIMIT 1
            ) AND is_personal = 0
        """)
    /**
     * Strict > leaves out reminders firing exactly at :now. If the future fire dates are T1 < T2
     * and two reminders share T1, both T1 reminders are returned. The list is empty when no
     * non-personal reminder lies ahead.
     */
    fun getNextNonPersonalReminders(now: String): List<Reminder>

    @Query("""
        SELECT calendar_id
        FROM calendars
        WHERE calendar_id IN (
            SELECT calendar_id
            FROM event_links
            WHERE event_id = :eventId
        )
    """)
    /**
     * Only ids that exist in calendars are kept, even if event_links names other calendars for
     * this event.
     */
    fun getMyCalendarIdsForEventId(eventId: String): LiveData<List<String>>

    /**
     * A null argument writes NULL into its column. An unknown eventId changes no row.
     */
    @Query("UPDATE events SET going = :going, declined = :declined, pending = :pending WHERE event_id = :eventId")
    fun updateRsvpStatistics(eventId: String, going: Int?, declined: Int?, pending: Int?)
}
