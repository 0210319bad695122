/*
 * One-field data class carrying the id of the calendar to follow.
 */
package com.cyrivik.calendar.model.api

data class FollowCalendar(
    val calendarId: String
)
