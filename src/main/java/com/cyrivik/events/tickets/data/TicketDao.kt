/*
 * Room access to the ticket_statuses table. The repository uses it inside one transaction to
 * delete a calendar's rows and then write the new statuses.
 */
package com.cyrivik.events.tickets.data

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query

import com.cyrivik.events.tickets.data.entity.TicketStatus

@Dao
interface TicketDao {

    /**
     * A status whose key matches a stored row replaces that row rather than failing.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertStatuses(vararg items:TicketStatus)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertStatuses(items:List<TicketStatus>)

    @Delete
    fun delete(statusesToDelete: List<TicketStatus>)

    /**
     * The argument is a LIKE pattern matched against the stored calendar list. The repository
     * passes %"id"% so that an id matches anywhere in the list.
     */
    @Query("SELECT * FROM ticket_statuses WHERE linked_calendars like :calendarId")
    fun getTicketStatuses(calendarId:String): List<TicketStatus>

    @Query("SELECT * FROM ticket_statuses WHERE linked_calendars like :calendarId")
    fun getTicketStatusesObservable(calendarId:String): LiveData<List<TicketStatus>>

    @Query("SELECT * FROM ticket_statuses WHERE event_id like :eventId")
    fun getTicketStatus(eventId:String): TicketStatus?

    @Query("DELETE FROM ticket_statuses")
    fun deleteAll()
}
