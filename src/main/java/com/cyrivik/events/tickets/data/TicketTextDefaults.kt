/*
 * Five ticket label strings grouped into one read-only value.
 */
package com.cyrivik.events.tickets.data

class TicketTextDefaults(
    val getTickets: String,
    val pendingTickets: String,
    val buyTickets: String,
    val soldOutTickets: String,
    val myTickets: String
)
