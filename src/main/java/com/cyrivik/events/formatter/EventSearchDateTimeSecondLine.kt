/*
 * Builds the second line of a search result from the event's own times, with no zone conversion.
 * Multi-day timed events show the end in pattern 3, and every other event shows the start in
 * pattern 5.
 */
package com.cyrivik.events.formatter

import com.cyrivik.common.data.model.schedule.ScheduleItem
import com.cyrivik.common.utils.toFormattedDateString

class EventSearchDateTimeSecondLine {

    companion object {
        operator fun invoke(
            event: ScheduleItem
        ): String {
            return getSameTimezoneFormattedStr(event)
        }

        private fun getSameTimezoneFormattedStr(
            event: ScheduleItem
        ): String {
            return if (event.isMultiDay) {
                if (event.isAllDay) {
                    event.actualStart.toFormattedDateString(5)
                } else {
                    event.actualEnd.toFormattedDateString(3)
                }
            } else { // same date
                event.actualStart.toFormattedDateString(5)
            }
        }
    }
}
