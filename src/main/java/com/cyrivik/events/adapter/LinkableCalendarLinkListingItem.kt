/*
 * A calendar link row that also records whether the event is already linked to that calendar. It
 * uses the shared calendar link layout.
 */
package com.cyrivik.events.adapter

import com.cyrivik.R

class LinkableCalendarLinkListingItem(
    eventId: String,
    currentCalendarId: String,
    originatingCalendarId: String,
    calendarId: String,
    name: String,
    imageLink: String,
    val isLinked: Boolean
) : CalendarLinkListingItem(eventId, currentCalendarId, originatingCalendarId, calendarId, name, imageLink) {

    override val type: Int
        get() = R.layout.item_calendar_link

}
