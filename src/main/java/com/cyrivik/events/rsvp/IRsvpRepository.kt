/*
 * Suspending contract for changing an rsvp status and adding a personal event.
 */
package com.cyrivik.events.rsvp

interface IRsvpRepository {

    suspend fun updateRsvp(rsvpId: String, status: String)

    suspend fun addPersonalEvent(eventId: String, currentCalendarId: String)

}
