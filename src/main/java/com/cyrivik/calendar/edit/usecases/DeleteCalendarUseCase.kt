/*
 * Deletes a calendar by its id through the repository. A null id throws InvalidCalendar before any
 * repository call, and any other id is passed on unchanged.
 */
package com.cyrivik.calendar.edit.usecases

import com.cyrivik.calendar.CalendarRepository
import com.cyrivik.common.usecases.CompletableUseCase

class DeleteCalendarUseCase(val calendarRepository: CalendarRepository) :
    CompletableUseCase<String?> {

    override suspend fun onExecute(parameter: String?) {
        when (parameter) {
            null -> throw InvalidCalendar()
            else -> calendarRepository.deleteCalendar(parameter)
        }
    }
}
