/*
 * Carries an event's identifiers, optional name and RSVP, and status.
 */
package com.cyrivik.events.data

data class EventNavData(
    val calendarId: String,
    val eventId: String,
    val eventName: String?,
    val rsvpId: String?,
    val status: String
)
