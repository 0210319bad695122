/*
 * Room access to cached rsvps: inserts that replace on conflict, calendar lookups by text match,
 * per-event observation, status updates and deletes.
 */
package com.cyrivik.events.rsvp

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.TypeConverters

@Dao
@TypeConverters(RsvpTypeConverters::class)
interface RsvpDao {

    /**
     * REPLACE overwrites a row with the same id, so storing an rsvp again updates it rather than
     * failing.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertRsvp(vararg items: Rsvp)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertRsvp(items: List<Rsvp>)

    /**
     * The quotes around the id keep a search for "12" from matching a stored "123".
     */
    @Query("SELECT * FROM rsvp WHERE calendar_id LIKE '%\"' || :calendarId || '\"%'  ")
    fun getRsvpsObservable(calendarId: String): LiveData<List<Rsvp>>

    @Query("SELECT * FROM rsvp WHERE calendar_id LIKE '%\"' || :calendarId || '\"%'  ")
    fun getRsvps(calendarId: String): List<Rsvp>

    /**
     * Room returns the first matching row if several rsvps share this event_id.
     */
    @Query("SELECT * FROM rsvp WHERE event_id = :eventId")
    fun getEventRsvpObservable(eventId: String): LiveData<Rsvp>

    @Query("DELETE FROM rsvp")
    fun deleteAll()

    @Delete
    fun delete(statusesToDelete: List<Rsvp>)

    /**
     * Changes only the status column and leaves the other fields of the row as they were.
     */
    @Query("UPDATE rsvp SET status = :status WHERE id = :rsvpId")
    fun updateStatus(rsvpId: String, status: String)

    /**
     * MAX over this text column compares action_date values as strings.
     */
    @Query("SELECT MAX(action_date) FROM rsvp")
    fun getMaxActionDate(): String

    @Query("SELECT * FROM rsvp WHERE id = :rsvpId")
    fun getRsvp(rsvpId: String): Rsvp?

    @Query("DELETE FROM rsvp WHERE event_id = :eventId")
    fun deleteForEvent(eventId: String)

}
