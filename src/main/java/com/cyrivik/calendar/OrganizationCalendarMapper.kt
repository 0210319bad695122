/*
 * Converts one database calendar to its domain form through CalendarsMapper, typed as a
 * Calendar-to-Calendar function.
 */
package com.cyrivik.calendar

import androidx.arch.core.util.Function

import com.cyrivik.calendar.model.CalendarsMapper
import com.cyrivik.calendar.model.db.Calendar

/**
 * Calendar db-domain mapper
 */
internal object OrganizationCalendarMapper : Function<Calendar, Calendar> {
    override fun apply(model: Calendar): Calendar {
        return CalendarsMapper.dbToDomain(model)
    }
}
