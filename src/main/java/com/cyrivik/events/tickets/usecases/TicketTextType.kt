/*
 * A closed set of ticket text kinds: the Api variants mean the caller's own text is shown, and the
 * Default variants use TicketTextDefaults strings.
 */
package com.cyrivik.events.tickets.usecases

sealed class TicketTextType {

    object DefaultGetTicketText : TicketTextType()
    object DefaultBuyTicketText : TicketTextType()
    object DefaultPendingTicketText : TicketTextType()
    object DefaultSoldOutTicketText : TicketTextType()
    object DefaultMyTicketText : TicketTextType()
    object ApiBoughtTicketText : TicketTextType()
    object ApiTicketText : TicketTextType()
}
