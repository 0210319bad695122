/*
 * Casts an untyped value to a list of database calendars and maps each one to its domain form.
 */
package com.cyrivik.calendar

import androidx.arch.core.util.Function

import com.cyrivik.calendar.model.CalendarsMapper
import com.cyrivik.calendar.model.db.Calendar

/**
 * Linkable calendars db-domain mapper
 */
class LinkableCalendarsMapper  : Function<Any?, Any?> {
    override fun apply(model: Any?): List<Calendar> {
        // The cast is unchecked, so a non-list input fails here with an exception.
        val calendars = model as List<Calendar>
        return CalendarsMapper.dbToDomain(calendars)
    }

}
