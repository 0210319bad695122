/*
 * Declares the suspending calendar operations: local and personal calendar lookups, sharing URLs,
 * calendar links, tag filters, calendars the user may add to, and linking an event into other
 * calendars.
 */
package com.cyrivik.calendar

import com.cyrivik.calendar.link.model.db.CalendarLink
import com.cyrivik.calendar.model.Filter
import com.cyrivik.calendar.model.db.Calendar

interface ICalendarRepository {
    suspend fun getLocalCalendar(calendarId: String): Calendar?
    suspend fun getSharingUrl(calendarId: String): String?
    suspend fun getCalendarLink(calendarId: String): CalendarLink?
    suspend fun getCalendarsWithLinkedEvent(eventId: String): List<String>
    suspend fun getAllCalendarLinks(): List<CalendarLink>
    suspend fun getPersonalCalendarId(): String?
    suspend fun getTags(calendarId: String): List<Filter>
    /**
     * Unlike the lookups above, calendarId may be null here.
     */
    suspend fun saveCalendarFilters(calendarId: String?, filters: List<Filter>)
    suspend fun getMyCalendarWithAddPermissions(): List<Calendar>
    suspend fun getPublicCalendarsWithAddPermissions(): List<Calendar>
    /**
     * The calendar id is an array, so one call can target several calendars for the same event.
     */
    suspend fun addLink(eventId: String, sourceCalendarId: String, calendarId: Array<String>)
}
