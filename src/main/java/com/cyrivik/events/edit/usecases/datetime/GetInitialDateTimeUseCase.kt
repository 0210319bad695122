/*
 * Picks the initial start or end shown in the editor. It uses the event day's actual start or end
 * when present, and otherwise getCurrentTimeWithOffset with the type's hourOffset.
 */
package com.cyrivik.events.edit.usecases.datetime

import com.cyrivik.common.utils.getCurrentTimeWithOffset
import com.cyrivik.events.ui.EventDay
import org.joda.time.DateTime
import org.joda.time.DateTimeZone

class GetInitialDateTimeUseCase() : IGetInitialDateTimeUseCase {

    override fun execute(
        eventDay: EventDay?,
        initialType: InitialDateTimeType,
    ): DateTime {
        val eventDateTime: DateTime? =
            getEventDateTime(initialType, eventDay)

        val eventTimezone: String? =
            getEventTimezone(initialType, eventDay)

        val isAllDay = eventDay?.isAllDay ?: false

        val initialDateTime: DateTime = eventDateTime
            ?: getCurrentTimeWithOffset(initialType.hourOffset)

        // Timed values move to the event's own zone with the instant kept, and Joda's forID
        // returns the default zone for a null id. All-day values keep their zone.
        val initialDateTimeZone = if (isAllDay) initialDateTime
        else initialDateTime.withZone(
            DateTimeZone.forID(eventTimezone)
        )

        return initialDateTimeZone
    }

    /**
     * The when has no else branch, so a new InitialDateTimeType subtype needs a branch here and in
     * getEventDateTime.
     */
    private fun getEventTimezone(
        initialType: InitialDateTimeType,
        eventDay: EventDay?,
    ): String? = when (initialType) {
        StartInitialDateTime -> eventDay?.event?.startTimezone
        EndInitialDateTime -> eventDay?.event?.endTimezone
    }

    private fun getEventDateTime(
        initialType: InitialDateTimeType,
        eventDay: EventDay?,
    ): DateTime? = when (initialType) {
        StartInitialDateTime -> eventDay?.actualStart
        EndInitialDateTime -> eventDay?.actualEnd
    }
}
