/*
 * Describes one row of the ticket_statuses Room table, holding a ticket or posting status for an
 * event and calendar with counts and display text. Most columns are nullable, while bought,
 * isPostingLive and ticketsRemaining default to false, false and 0 when not given.
 */
package com.cyrivik.events.tickets.data.entity

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import androidx.room.TypeConverters

/**
 * Registering the converters on the entity lets Room store linkedCalendars, a list it cannot
 * persist directly, as one JSON text column.
 */
@Entity(tableName = "ticket_statuses")
@TypeConverters(TicketStatusTypeConverters::class)
data class TicketStatus(
    @ColumnInfo(name = "bought_ticket_text")
    val boughtTicketText: String?,
    @ColumnInfo(name = "calendar_id")
    val calendarId: String?,
    @ColumnInfo(name = "event_id")
    val eventId: String?,
    val bought: Boolean = false,
    @ColumnInfo(name = "is_posting_live")
    val isPostingLive: Boolean = false,
    @ColumnInfo(name = "no_of_tickets_for_each")
    val noOfTicketsForEach: Int?,
    @ColumnInfo(name = "no_of_tickets_issued")
    val noOfTicketsIssued: Int?,
    val posting: String?,
    @ColumnInfo(name = "ticket_amount")
    val ticketAmount: Int?,
    @ColumnInfo(name = "ticket_text")
    val ticketText: String?,
    @ColumnInfo(name = "tickets_remaining")
    val ticketsRemaining: Int = 0,
    val type: String?,
    @ColumnInfo(name = "linked_calendars")
    var linkedCalendars: ArrayList<String>? = null,
    val url: String?,
    val color: String?
    ) {
    // Kept out of the constructor so it takes no part in equals, hashCode, toString and copy
    @PrimaryKey(autoGenerate = true)
    var id: Long = 0
}
