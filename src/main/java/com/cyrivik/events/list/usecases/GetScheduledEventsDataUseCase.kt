package com.cyrivik.events.list.usecases

import com.cyrivik.calendar.CalendarRepository
import com.cyrivik.calendar.model.db.Calendar
import com.cyrivik.common.data.model.schedule.SectionItem
import com.cyrivik.common.usecases.UseCase
import com.cyrivik.common.utils.model.ScheduleHelper
import com.cyrivik.events.EventRepository
import com.cyrivik.events.edit.usecases.GetDynamicColorUseCase
import com.cyrivik.events.edit.usecases.GetDynamicColorUseCaseInput
import com.cyrivik.events.ui.DetailedEventScheduleItem

/**
 * Turns a page of stored events into the schedule's rows: a header per day, then that day's
 * events (multi-day events on each of their days). Events with a dynamic colour first get it from
 * their originating calendar, the schedule's calendar and their tags.
 */
class GetScheduledEventsDataUseCase(
    private val calendarRepository: CalendarRepository,
    private val eventRepository: EventRepository,
    private val getDynamicColorUseCase: GetDynamicColorUseCase
) : UseCase<GetScheduledEventsUseCaseInput, List<SectionItem>> {

    /**
     * Null entries of the page are dropped first, so they get neither a colour nor a row.
     */
    override suspend fun onExecute(parameter: GetScheduledEventsUseCaseInput): List<SectionItem> {
        val (calendarId, filter, events) = parameter
        val detailedEvents = events.filterNotNull()
        val calendars = HashMap<String, Calendar?>()
        if (calendarId != null) {
            // Prefetching the originating calendars of every event in this schedule saves one
            // lookup per event below. The calendars are keyed by calendar id.
            eventRepository.getOriginatingCalendarsForAllEventsInCalendar(calendarId, filter)
                .associateByTo(calendars) { it.calendarId }
        }
        val currentCalendar = calendarId?.let { calendarRepository.getLocalCalendar(it) }

        detailedEvents.map { it.event }.filter { it.colorType.equals("dynamic", ignoreCase = true) }.forEach { event ->
            val id = event.originatingCalendarId
            // A calendar that was not prefetched is loaded once and kept for later events from it.
            // A null result is not kept, so it is looked up again.
            val originatingCalendar = calendars.getOrPut(id) { calendarRepository.getLocalCalendar(id) }
            // Sets the colour on the event object itself, which the rows built below read. Without
            // a schedule calendar, the originating calendar stands in for it.
            event.color = getDynamicColorUseCase.execute(
                GetDynamicColorUseCaseInput(originatingCalendar, currentCalendar ?: originatingCalendar, event.tags)
            ).first
        }
        // A new helper per call, since it remembers the day headers it has made.
        return ScheduleHelper().getScheduledItems(detailedEvents.map { DetailedEventScheduleItem(it) })
    }
}
