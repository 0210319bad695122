/*
 * Fetches a calendar's sharing URL from the repository by calendar id.
 */
package com.cyrivik.calendar.usecases

import com.cyrivik.calendar.ICalendarRepository

class GetSharedUrlUseCase(
        val calendarRepo: ICalendarRepository
) {
    suspend fun execute(calendarId: String) = calendarRepo.getSharingUrl(calendarId)
}
