/*
 * Returns the event's length in parentheses only for events under 24 hours. For example, 90
 * minutes gives "(1h30m)". Events of exactly 24 hours or longer give an empty string, so callers
 * can append the result unconditionally.
 */
package com.cyrivik.events.formatter

import com.cyrivik.common.data.model.schedule.ScheduleItem
import org.joda.time.Duration
import org.joda.time.format.PeriodFormatterBuilder

class DayFormattedDuration {

    companion object {
        operator fun invoke(event: ScheduleItem): String {
            val duration = Duration(event.actualStart, event.actualEnd)
            if (duration.isShorterThan(Duration.standardHours(24))) {
                val formatter =
                    PeriodFormatterBuilder().appendDays().appendSuffix("d")
                        .appendHours().appendSuffix("h")
                        .appendMinutes().appendSuffix("m")
                        .appendSeconds().appendSuffix("s")
                        .toFormatter()

                return "(${formatter.print(duration.toPeriod())})"
            }
            return ""
        }
    }
}
