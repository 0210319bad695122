/*
 * Header marker strings placed in result lists, and the range capping All-search results.
 */
package com.cyrivik.calendar.search

const val SearchEventHeaderType = "event-header"
const val SearchCalendarsHeaderType = "calendars-header"
const val SearchHintHeaderType = "hint-header"
internal val AllSearchItemsTrimRange = 0..2
