/*
 * Builds the date/time text for an event list item. Timed events with differing zones get two
 * lines joined by a newline. The first line is the range in the device's default zone with the
 * local indicator. The second is the range in the event's start and end zones, plus a duration
 * when under a day. Other events get one line: the all-day label, extended with a range for
 * multi-day all-day events, or a plain range in the event's zone.
 */
package com.cyrivik.events.formatter

import com.cyrivik.R
import com.cyrivik.common.Resources
import com.cyrivik.common.data.model.schedule.ScheduleItem
import com.cyrivik.common.utils.checkSameDay
import org.joda.time.DateTimeZone

class EventItemDateTimeLine {

    companion object {
        operator fun invoke(
            event: ScheduleItem,
            resources: Resources
        ): String {
            return if (event.hasDifferentTimezones() && !event.isAllDay) {
                getDiffTimezoneFormattedStr(event, resources)
            } else {
                getSameTimezoneFormattedStr(event, resources)
            }
        }

        private fun getDiffTimezoneFormattedStr(event: ScheduleItem, resources: Resources): String {
            return getDiffTimezoneFirstLine(event, resources) + "\n" + getDiffTimezoneSecondLine(event)
        }

        private fun getSameTimezoneFormattedStr(event: ScheduleItem, resources: Resources): String {
            // This starts as the all-day label. It is kept unchanged for single-day all-day
            // events, extended for multi-day ones, and replaced for timed events.
            var result = resources.getString(R.string.event_all_day)
            // All-day takes priority over multi-day: any all-day event uses pattern 7, a timed
            // multi-day event uses 2, and all others use 1.
            val patternType = when {
                event.isAllDay -> 7
                event.isMultiDay -> 2
                else -> 1
            }
            if (event.isAllDay) {
                if (event.isMultiDay) {
                    result += ": " + DashSeparatedFormattedStr(
                        event,
                        patternType,
                        null, // (if all-day) event TZ
                        patternType,
                        null, // (if all-day) event TZ
                        null
                    )
                }
            } else {
                result = DashSeparatedFormattedStr(
                    event,
                    patternType,
                    null, // event TZ
                    patternType,
                    null, // event TZ
                    null
                )
            }
            return result
        }

        private fun getDiffTimezoneFirstLine(event: ScheduleItem, resources: Resources): String {
            val startPatternType = if (event.actualStart.checkSameDay(event.actualEnd)) 1 else 10

            return DashSeparatedFormattedStr(
                event,
                startPatternType,
                DateTimeZone.getDefault(), // local
                10,
                DateTimeZone.getDefault(), // local
                resources.getString(R.string.local_timezone_indicator)
            )
        }

        private fun getDiffTimezoneSecondLine(event: ScheduleItem): String {
            val startTz = DateTimeZone.forID(event.startTimezone)
            val endTz = DateTimeZone.forID(event.endTimezone)
            val tzStart = event.actualStart.withZone(startTz)
            val tzEnd = event.actualEnd.withZone(endTz)

            val startPatternType = if (tzStart.checkSameDay(tzEnd)) 1 else 10

            val firstPart = DashSeparatedFormattedStr(
                event,
                startPatternType,
                startTz,
                10,
                endTz,
                null
            )

            // The duration is appended with no separator. For events of a day or longer,
            // DayFormattedDuration returns an empty string, so nothing is added.
            return firstPart + DayFormattedDuration(event)
        }
    }
}
