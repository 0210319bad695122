/*
 * Callbacks for RSVP, managing a ticket by URL, and getting a ticket.
 */
package com.cyrivik.events.adapter

import com.cyrivik.events.data.EventNavData

interface EventDetailsClickListener {
    fun onRsvpClick(eventData: EventNavData)
    fun onManageTicketClick(url: String)
    fun onGetTicketClick()
}
