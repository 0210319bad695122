/*
 * Fetches a calendar link from the repository by its string key, throwing CalendarLinkNotFound
 * instead of returning null.
 */
package com.cyrivik.calendar.usecases

import com.cyrivik.calendar.CalendarRepository
import com.cyrivik.calendar.link.model.db.CalendarLink
import com.cyrivik.common.usecases.UseCase

class GetCalendarLinkUseCase(
        private val calendarRepository: CalendarRepository
) : UseCase<String, CalendarLink> {
    override suspend fun onExecute(parameter: String): CalendarLink {
        return calendarRepository.getCalendarLink(parameter) ?: throw CalendarLinkNotFound()
    }
}
