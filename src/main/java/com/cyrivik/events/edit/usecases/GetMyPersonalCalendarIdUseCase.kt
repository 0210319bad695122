/*
 * Returns the repository's personal calendar id, running the lookup on the IO dispatcher so a
 * main-thread caller does not block.
 */
package com.cyrivik.events.edit.usecases

import com.cyrivik.calendar.CalendarRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class GetMyPersonalCalendarIdUseCase(
    private val calendarRepository: CalendarRepository
) {
    suspend fun execute(): String? =
        withContext(Dispatchers.IO) {
            calendarRepository.getPersonalCalendarId()
        }
}
