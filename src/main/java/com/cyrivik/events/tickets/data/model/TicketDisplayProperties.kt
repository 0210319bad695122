/*
 * Display settings for a ticket; TicketStatusApiModel.toDbModel reads only color from it.
 */
package com.cyrivik.events.tickets.data.model

data class TicketDisplayProperties(
    val color: String,
    val hideIcon: Boolean? = null
)
