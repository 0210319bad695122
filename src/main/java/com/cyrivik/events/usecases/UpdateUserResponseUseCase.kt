package com.cyrivik.events.usecases

import com.cyrivik.events.rsvp.IRsvpRepository

/**
 * Sends the user's response to an event. With an RSVP it updates its status (a locked RSVP throws
 * LockedRsvpException); without one the event is added to the personal calendar, which answers it.
 */
class UpdateUserResponseUseCase(private val rsvpRepository: IRsvpRepository) {

    suspend fun execute(eventId: String, calendarId: String, rsvpId: String?, status: String) {
        // A blank id counts as no RSVP. Status is then ignored, and adding the personal event
        // answers instead.
        if (rsvpId.isNullOrBlank()) {
            rsvpRepository.addPersonalEvent(eventId, calendarId)
        } else {
            rsvpRepository.updateRsvp(rsvpId, status)
        }
    }
}
