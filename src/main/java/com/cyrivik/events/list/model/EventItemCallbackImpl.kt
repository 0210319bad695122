/*
 * Writes each ticket or RSVP action state into the MutableLiveData it was given, by setting value.
 * It must therefore be called on the main thread, and observers of those LiveData react to each
 * new state.
 */
package com.cyrivik.events.list.model

import androidx.lifecycle.MutableLiveData
import com.cyrivik.events.data.TicketActionState
import com.cyrivik.events.model.RsvpActionState

class EventItemCallbackImpl(private val ticketActionState: MutableLiveData<TicketActionState>, private val rsvpActionState: MutableLiveData<RsvpActionState>) : EventItemCallback {
    override fun onChangeTicketActionState(actionState: TicketActionState) {
        ticketActionState.value = actionState
    }

    override fun onChangeRsvpActionState(actionState: RsvpActionState) {
        rsvpActionState.value = actionState
    }
}
