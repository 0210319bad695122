/*
 * Builds the first date/time line of an event's details. Timed events whose start and end zones
 * differ show a range in the device's default zone, tagged with the local indicator. Other events
 * show the all-day label, the start date alone for multi-day events, or a start-end range in the
 * event's own zone.
 */
package com.cyrivik.events.formatter

import com.cyrivik.R
import com.cyrivik.common.data.model.schedule.ScheduleItem
import com.cyrivik.common.utils.ResourcesImpl
import com.cyrivik.common.utils.checkSameDay
import com.cyrivik.common.utils.toFormattedDateString
import org.joda.time.DateTimeZone

class EventDetailsDateTimeFirstLine {

    companion object {
        operator fun invoke(
            event: ScheduleItem,
            resources: ResourcesImpl
        ): String {
            return if (event.hasDifferentTimezones() && !event.isAllDay) {
                getDiffTimezoneFormattedStr(event, resources)
            } else {
                getSameTimezoneFormattedStr(event, resources)
            }
        }

        private fun getDiffTimezoneFormattedStr(event: ScheduleItem, resources: ResourcesImpl): String {
            // The start uses pattern 1 when checkSameDay finds both unconverted times on the same
            // day, otherwise 10, the pattern the end always uses.
            val startPatternType = if (event.actualStart.checkSameDay(event.actualEnd)) 1 else 10

            // Both sides use the same default zone, so its short name appears once, after the end,
            // followed by the local indicator.
            return DashSeparatedFormattedStr(
                event,
                startPatternType,
                DateTimeZone.getDefault(), // local
                10,
                DateTimeZone.getDefault(), // local
                resources.getString(R.string.local_timezone_indicator)
            )
        }

        private fun getSameTimezoneFormattedStr(event: ScheduleItem, resources: ResourcesImpl): String {
            return when {
                event.isAllDay -> {
                    resources.getString(R.string.event_all_day)
                }
                event.isMultiDay -> {
                    event.actualStart.toFormattedDateString(3)
                }
                else -> {
                    DashSeparatedFormattedStr(
                        event,
                        1,
                        null, // event TZ
                        1,
                        null, // event TZ
                        null
                    )
                }
            }
        }
    }
}
