/*
 * A calendar link row for the event's originating calendar. It has no linked flag and uses the
 * same calendar link layout.
 */
package com.cyrivik.events.adapter

import com.cyrivik.R

class OriginatingCalendarLinkListingItem(
    eventId: String,
    currentCalendarId: String,
    originatingCalendarId: String,
    calendarId: String,
    name: String,
    imageLink: String
) : CalendarLinkListingItem(eventId, currentCalendarId, originatingCalendarId, calendarId, name, imageLink) {

    override val type: Int
        get() = R.layout.item_calendar_link

}
