/*
 * Room access to event_links rows: bulk upsert and delete, lookup by event id alone or by user,
 * calendar and event together, and the calendars that link an event.
 */
package com.cyrivik.events

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.cyrivik.events.model.db.EventLink

@Dao
interface EventLinkDao {

    /**
     * REPLACE makes an insert with an existing primary key overwrite the stored row.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertLinks(items: List<EventLink>)

    @Delete
    fun deleteLinks(eventsToDelete: List<EventLink>)

    /**
     * When several rows share the event id, LIMIT 1 without ORDER BY returns one of them, in no
     * defined order.
     */
    @Query("SELECT * FROM event_links WHERE event_id = :eventId LIMIT 1")
    fun getEventLink(eventId: String): EventLink?

    @Query(
        """
        SELECT *
        FROM event_links
        WHERE calendar_id = :calendarId
        AND event_id = :eventId
        AND user_id = :userId
    """
    )
    /**
     * All three keys must match for a row to be returned; null when none does.
     */
    fun getEventLink(userId: String, calendarId: String, eventId: String): EventLink?

    @Query(
        """SELECT event_links.calendar_id FROM event_links
            INNER JOIN calendar_links ON calendar_links.calendar_id = event_links.calendar_id
            WHERE event_links.event_id = :eventId"""
    )
    /**
     * The inner join drops calendars that have no calendar_links row, and it repeats an id once
     * for each matching calendar link.
     */
    fun getCalendarsLinkedToEvent(eventId: String): List<String>
}
