package com.cyrivik.events.usecases

import com.cyrivik.events.rsvp.IRsvpRepository

/**
 * Adds the event, as seen in the given calendar, to the user's personal calendar. A refused
 * request throws IllegalApiRequestException, any other failure UnknownApiException.
 */
class AddPersonalEventUseCase(private val rsvpRepository: IRsvpRepository) {

    suspend fun execute(eventId: String, calendarId: String) {
        // Nothing else happens here; exceptions from the repository reach the caller unchanged.
        rsvpRepository.addPersonalEvent(eventId, calendarId)
    }
}
