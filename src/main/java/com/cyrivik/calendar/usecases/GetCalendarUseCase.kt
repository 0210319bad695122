/*
 * Reads a calendar by string id from the repository's database lookup; a missing calendar is
 * returned as null, not thrown.
 */
package com.cyrivik.calendar.usecases

import com.cyrivik.calendar.CalendarRepository
import com.cyrivik.calendar.model.db.Calendar
import com.cyrivik.common.usecases.UseCase

class GetCalendarUseCase(
        private val calendarRepository: CalendarRepository
) : UseCase<String, Calendar?> {
    override suspend fun onExecute(parameter: String): Calendar? {
        return calendarRepository.getDbCalendar(parameter)
    }
}
