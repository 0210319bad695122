package com.cyrivik.common.pusher.bind

/**
 * Receives the "ticketStatus" events, whose payload is the id of the calendar whose ticket
 * statuses changed.
 */
interface TicketStatusDomainListener {
    fun getDomainName() = "ticketStatus"

    /**
     * Unlike the other domain listeners, the payload here is a plain string, not parsed JSON.
     */
    fun onPayloadPush(payload: String)
}
