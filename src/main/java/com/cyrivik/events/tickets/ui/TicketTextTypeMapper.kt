/*
 * Resolves a TicketTextType into display text: the two Api cases return the passed-in ticketText
 * or boughtTicketText, and each Default case reads its matching TicketTextDefaults field.
 */
package com.cyrivik.events.tickets.ui

import com.cyrivik.events.tickets.data.TicketTextDefaults
import com.cyrivik.events.tickets.usecases.TicketTextType

object TicketTextTypeMapper {

    /**
     * The when needs no else because TicketTextType is sealed, so a new subtype will not compile
     * until it is mapped here.
     */
    fun toText(
        ticketTextType: TicketTextType,
        ticketText: String,
        boughtTicketText: String,
        ticketTextDefaults: TicketTextDefaults
    ): String = when (ticketTextType) {
        TicketTextType.ApiTicketText -> ticketText
        TicketTextType.ApiBoughtTicketText -> boughtTicketText
        TicketTextType.DefaultGetTicketText -> ticketTextDefaults.getTickets
        TicketTextType.DefaultPendingTicketText -> ticketTextDefaults.pendingTickets
        TicketTextType.DefaultBuyTicketText -> ticketTextDefaults.buyTickets
        TicketTextType.DefaultSoldOutTicketText -> ticketTextDefaults.soldOutTickets
        TicketTextType.DefaultMyTicketText -> ticketTextDefaults.myTickets
    }
}
