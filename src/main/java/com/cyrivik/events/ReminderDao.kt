package com.cyrivik.events

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query

import com.cyrivik.events.model.db.Reminder

/**
 * Room access to reminder rows keyed by event_id. It reads them in fire_interval order, inserts
 * with replace on conflict, and deletes by row, by event, or by calendar.
 */
@Dao
interface ReminderDao {
	@Query("""
        SELECT *
        FROM reminders
        WHERE event_id = :eventId
        ORDER BY fire_interval
    """)
	fun getEventReminders(eventId: String): List<Reminder>

	@Insert(onConflict = OnConflictStrategy.REPLACE)
	fun insert(items: List<Reminder>)

	@Delete
	fun delete(items: List<Reminder>)

	@Query("""
        DELETE FROM reminders
        WHERE event_id = :eventId
    """)
	fun deleteEventReminders(eventId: String)

	/**
	 * Only events linked to fewer than two calendars lose their reminders, and only when that
	 * single link is to the given calendar. An event linked only to A loses its reminders when A
	 * is deleted, while one linked to A and B keeps them.
	 */
	@Query("""
        DELETE FROM reminders
        WHERE event_id IN (
		    SELECT event_id
            FROM (
                SELECT event_id, calendar_id, COUNT(*)
                FROM event_links
                GROUP BY event_id
                HAVING COUNT(*) < 2)
		    WHERE calendar_id = :id
        )
    """)
	fun deleteRemindersForCalendar(id: String)
}
