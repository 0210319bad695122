/*
 * Room query result that pairs an event with optional RSVP and ticket data, read from columns
 * prefixed rsvp_ and ticket_, and loads its reminders by matching event_id.
 */
package com.cyrivik.events.model.db

import androidx.room.Embedded
import androidx.room.Relation

import com.cyrivik.events.rsvp.Rsvp
import com.cyrivik.events.tickets.data.entity.TicketStatus

data class DetailedEvent(
    @Embedded
    val event: Event,

    @Embedded(prefix = "rsvp_")
    val rsvp: Rsvp? = null,

    @Embedded(prefix = "ticket_")
    val ticketStatus: TicketStatus? = null,

    ) {

    @Relation(parentColumn = "event_id", entityColumn = "event_id", entity = Reminder::class)
    var reminders: List<Reminder>? = null
}
