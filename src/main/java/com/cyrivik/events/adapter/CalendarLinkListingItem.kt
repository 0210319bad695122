/*
 * Abstract recycler item that holds the non-null event, calendar, name and image-link strings for
 * one calendar link listing.
 */
package com.cyrivik.events.adapter

import com.cyrivik.common.adapter.base.TypedRecyclerItem

abstract class CalendarLinkListingItem(
    val eventId: String,
    val currentCalendarId: String,
    val originatingCalendarId: String,
    val calendarId: String,
    val name: String,
    val imageLink: String
) : TypedRecyclerItem
