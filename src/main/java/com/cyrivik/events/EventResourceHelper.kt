/*
 * Builds display strings for event screens from the app's string resources: RSVP counts joined
 * with localized labels, a linked-calendar suffix, and ticket button text. Resources is taken once
 * at construction, and each call looks its strings up again. Ticket text is handed to
 * TicketTextTypeMapper along with a TicketTextDefaults bundle of five localized labels.
 */
package com.cyrivik.events

import android.app.Application
import android.content.res.Resources

import com.cyrivik.R
import com.cyrivik.events.tickets.data.TicketTextDefaults
import com.cyrivik.events.tickets.data.entity.TicketStatus
import com.cyrivik.events.tickets.ui.TicketTextTypeMapper
import com.cyrivik.events.tickets.usecases.TicketTextType

class EventResourceHelper(app: Application) {
    private val resources: Resources = app.resources

    fun getFirstRsvpLine(going:Int):String {
        return "$going ${resources.getString(R.string.event_rsvp_going)}"
    }

    fun getSecondRsvpLine(declined:Int, pending:Int):String {
        // With declined 2 and pending 5 this gives "2 <declined label>, 5 <pending label>".
        return "$declined ${resources.getString(R.string.event_rsvp_declined)}, $pending ${resources.getString(R.string.event_rsvp_pending)}"
    }

    fun getLinkedItemsString(numberOfLinkedCalendars:Int):String {
        // A count of zero or below yields an empty string, and 3 yields "+3 <linked label>".
        return if (numberOfLinkedCalendars > 0)
            "+$numberOfLinkedCalendars ${resources.getString(R.string.event_linked)}"
        else ""
    }

    /**
     * Returns null only when ticket is null; otherwise it returns whatever the mapper produces.
     */
    fun getComputedTicketText(ticket: TicketStatus?, ticketTextType: TicketTextType):String? {

        // All five labels are looked up on every call, even when ticket is null.
        val getTicketLabel = resources.getString(R.string.get_ticket)
        val boughtTicketLabel = resources.getString(R.string.bought_ticket)
        val soldOutLabel = resources.getString(R.string.sold_out_tickets)
        val pendingTicketsLabel = resources.getString(R.string.pending_tickets)
        val buyTicketsLabel = resources.getString(R.string.buy_tickets)
        // Labels are passed positionally in the order get, pending, buy, sold out, bought, so this
        // order must match the TicketTextDefaults constructor.
        val ticketTextDefaults = TicketTextDefaults(getTicketLabel,
                                                    pendingTicketsLabel,
                                                    buyTicketsLabel,
                                                    soldOutLabel,
                                                    boughtTicketLabel)

        // Null ticket texts become empty strings before mapping, so the mapper never receives null
        // text.
        return ticket?.let {
            TicketTextTypeMapper.toText(
                ticketTextType = ticketTextType,
                ticketText = it.ticketText ?: "",
                boughtTicketText = it.boughtTicketText ?: "",
                ticketTextDefaults= ticketTextDefaults
            )
        }

    }
}
