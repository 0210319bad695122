/*
 * Picks the calendar id for an event from a pair of optional calendar and event ids, by asking the
 * calendar repository in a fixed order. Each test queries the repository, and the winning branch
 * queries it again for the value it returns.
 */
package com.cyrivik.main.usecases

import com.cyrivik.calendar.ICalendarRepository
import timber.log.Timber

class GetCorrectCalendarIdUseCase(private val calendarRepository: ICalendarRepository): IGetCorrectCalendarIdUseCase {

    // Falls back from the given calendar to the personal calendar, then to the first calendar linked to the event.
    override suspend fun onExecute(ids: Pair<String?, String?>): String? {
        val calendarId = ids.first
        val eventId = ids.second

        // The first passing test wins, so a linked calendar id beats any event-based match.
        return if(calendarIsAccessible(calendarId))
            // Returns the link's calendarId rather than the input id.
            calendarRepository.getCalendarLink(calendarId!!)?.calendarId
        else if(eventExistsInPersonalCalendar(eventId)) {
            calendarRepository.getPersonalCalendarId()
        } else if(eventLinkedToCalendars(eventId)) {
            getFirstCalendarForEvent(eventId)
        } else {
            Timber.w("Notification received a null calendar id.")
            // Reached when the calendar has no link and no calendar is linked to the event; the
            // input id comes back as given.
            calendarId
        }
    }

    private suspend fun calendarIsAccessible(calendarId: String?): Boolean {
        if(calendarId == null)
            return false

        val calendarLinkId = calendarRepository.getCalendarLink(calendarId)?.calendarId
        return calendarLinkId != null
    }

    private suspend fun eventExistsInPersonalCalendar(eventId: String?): Boolean {
        val personalCalendarId = calendarRepository.getPersonalCalendarId()
        val eventLinkedCalendars = calendarRepository.getCalendarsWithLinkedEvent(eventId ?: "")
        return eventLinkedCalendars.find { it == personalCalendarId }  != null
    }

    private suspend fun getFirstCalendarForEvent(eventId: String?) =
        calendarRepository.getCalendarsWithLinkedEvent(eventId ?: "").firstOrNull()

    private suspend fun eventLinkedToCalendars(eventId: String?) =
        getFirstCalendarForEvent(eventId) != null
}
