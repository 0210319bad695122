package com.cyrivik.calendar.detail

import com.cyrivik.calendar.model.db.Calendar

/**
 * A calendar as the details screen shows it, with whether its chat may be offered.
 */
data class DetailedCalendar(
    val calendar: Calendar?,
    val showChat: Boolean
)
