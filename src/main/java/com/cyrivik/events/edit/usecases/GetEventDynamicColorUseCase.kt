/*
 * Resolves an event's dynamic color by collecting its originating calendar, current calendar and
 * tags and passing them to GetDynamicColorUseCase. A String second value is read as an event id,
 * and any other value is taken as a tag list.
 */
package com.cyrivik.events.edit.usecases

import com.cyrivik.calendar.ICalendarRepository
import com.cyrivik.common.usecases.UseCase
import com.cyrivik.events.IEventRepository
import com.cyrivik.events.model.DynamicColorType
import java.util.ArrayList

class GetEventDynamicColorUseCase(
    private val eventRepository: IEventRepository,
    private val calendarRepository: ICalendarRepository,
    private val getDynamicColorUseCase: GetDynamicColorUseCase
) : UseCase<Pair<String, *>, Pair<String, DynamicColorType>> {

    override suspend fun onExecute(parameter: Pair<String, *>): Pair<String, DynamicColorType> {
        val calendarId = parameter.first
        val eventOrTagList = parameter.second

        if (eventOrTagList is String) {
            val localEvent = eventRepository.getLocalEvent(eventOrTagList)
            val origCalId = localEvent?.originatingCalendarId
            // A missing local event or originating calendar id throws instead of producing a
            // color, so there is no fallback on this path.
            if (localEvent == null || origCalId == null) {
                throw IllegalStateException("Couldn't find Event in local storage")
            }

            val currentCal = calendarRepository.getLocalCalendar(calendarId)
            val origCal = calendarRepository.getLocalCalendar(origCalId)

            return getDynamicColorUseCase.execute(GetDynamicColorUseCaseInput(origCal, currentCal, localEvent.tags))
        } else {
            val currentCal = calendarRepository.getLocalCalendar(calendarId)
            // With no event to consult, the given calendar stands in as the origin too, so origin
            // and current are the same calendar.
            val origCal = calendarRepository.getLocalCalendar(calendarId)
            return getDynamicColorUseCase.execute(GetDynamicColorUseCaseInput(origCal, currentCal, eventOrTagList as? ArrayList<String>))
        }
    }
}
