/*
 * Wraps CalendarsMapper.dbToDomain as an androidx Function, so database calendars can be mapped
 * wherever that interface is expected.
 */
package com.cyrivik.calendar

import androidx.arch.core.util.Function
import com.cyrivik.calendar.model.CalendarsMapper
import com.cyrivik.calendar.model.db.Calendar

object PublicCalendarDbToDomain : Function<Calendar, Calendar> {
    override fun apply(publicCalendar: Calendar): Calendar = CalendarsMapper.dbToDomain(publicCalendar)
}
