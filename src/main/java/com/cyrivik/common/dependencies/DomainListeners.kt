/*
 * Holds the app-wide event and calendar domain listeners as top-level properties; reading either
 * before initDomainListeners assigns it throws IllegalStateException.
 */
package com.cyrivik.common.dependencies

import com.cyrivik.calendar.CalendarDomainListeners
import com.cyrivik.events.EventDomainListeners
import kotlin.properties.Delegates

var eventDomainListeners: EventDomainListeners by Delegates.notNull()
var calendarDomainListeners: CalendarDomainListeners by Delegates.notNull()

fun initDomainListeners() {
    eventDomainListeners = EventDomainListeners()
    calendarDomainListeners = CalendarDomainListeners()
}
