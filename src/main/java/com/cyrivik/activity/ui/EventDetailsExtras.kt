/*
 * Adds an event id, its calendar id and a true flag to any Bundle passed when invoked.
 */
package com.cyrivik.activity.ui

import android.os.Bundle

internal class EventDetailsExtras(
    private val eventId: String,
    private val calendarId: String
): Function1<Bundle, Unit> {

    override fun invoke(extras: Bundle) {
        extras.putString("eventId", eventId)
        extras.putString("calendarId", calendarId)
        // Set to true every time, unlike the two ids.
        extras.putBoolean("scrollToSpecificEvent", true)
    }
}
