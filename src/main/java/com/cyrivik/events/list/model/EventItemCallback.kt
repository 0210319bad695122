/*
 * Receives the ticket and RSVP action states produced by an event row's taps.
 */
package com.cyrivik.events.list.model

import com.cyrivik.events.data.TicketActionState
import com.cyrivik.events.model.RsvpActionState

interface EventItemCallback {
    fun onChangeTicketActionState(actionState: TicketActionState)
    fun onChangeRsvpActionState(actionState: RsvpActionState)
}
