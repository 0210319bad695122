/*
 * Builds the second date/time line of an event's details. Timed events with differing zones show
 * the range in their own start and end zones. Other events show a date whose pattern depends on
 * the multi-day and all-day flags.
 */
package com.cyrivik.events.formatter

import com.cyrivik.common.data.model.schedule.ScheduleItem
import com.cyrivik.common.utils.checkSameDay
import com.cyrivik.common.utils.toFormattedDateString
import org.joda.time.DateTimeZone

class EventDetailsDateTimeSecondLine {

    companion object {
        operator fun invoke(
            event: ScheduleItem
        ): String {
            return if (event.hasDifferentTimezones() && !event.isAllDay) {
                getDiffTimezoneFormattedStr(event)
            } else {
                getSameTimezoneFormattedStr(event)
            }
        }

        private fun getDiffTimezoneFormattedStr(
            event: ScheduleItem
        ): String {
            // Joda's forID gives the default zone for a null ID and throws for an unknown one.
            val startTz = DateTimeZone.forID(event.startTimezone)
            val endTz = DateTimeZone.forID(event.endTimezone)
            val tzStart = event.actualStart.withZone(startTz)
            val tzEnd = event.actualEnd.withZone(endTz)

            // The same-day test runs on the zone-converted times, unlike the first line, which
            // tests the unconverted ones.
            val startPatternType = if (tzStart.checkSameDay(tzEnd)) 1 else 10

            return DashSeparatedFormattedStr(
                event,
                startPatternType,
                startTz,
                10,
                endTz,
                null
            )
        }

        private fun getSameTimezoneFormattedStr(
            event: ScheduleItem
        ): String {
            // Multi-day all-day events get a pattern-5 range. Multi-day timed events show the end
            // date, matching the start date on the first line. Single-day events show the start in
            // pattern 5.
            return if (event.isMultiDay) { // end date
                if (event.isAllDay) {
                    DashSeparatedFormattedStr(
                        event,
                        5,
                        null, // (if all-day) event TZ
                        5,
                        null, // (if all-day) event TZ
                        null
                    )
                } else {
                    event.actualEnd.toFormattedDateString(3)
                }
            } else { // same date
                event.actualStart.toFormattedDateString(5)
            }
        }
    }
}
