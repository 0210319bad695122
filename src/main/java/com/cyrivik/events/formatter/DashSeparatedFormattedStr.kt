/*
 * Builds a "start - end" text for a schedule item. Each side can be moved into a given zone and
 * uses its own pattern type. Short zone names are added, and an optional suffix goes at the end.
 */
package com.cyrivik.events.formatter

import com.cyrivik.common.data.model.schedule.ScheduleItem
import com.cyrivik.common.utils.toFormattedDateString
import org.joda.time.DateTimeZone

class DashSeparatedFormattedStr {

    companion object {
        operator fun invoke(
            event: ScheduleItem,
            startPatternType: Int,
            startTz: DateTimeZone?,
            endPatternType: Int,
            endTz: DateTimeZone?,
            endExtraStr: String?
        ): String {
            // These are null when no zone is passed. They are compared below so the same zone is
            // not printed twice.
            val shortTzNameStart = startTz?.let { TimezoneShortName(it) }
            val shortTzNameEnd = endTz?.let { TimezoneShortName(it) }

            // With a null zone, the time is formatted in whatever zone actualStart or actualEnd
            // already carries.
            val startDateTime = if (startTz == null) event.actualStart else event.actualStart.withZone(startTz)
            val endDateTime = if (endTz == null) event.actualEnd else event.actualEnd.withZone(endTz)

            val sb = StringBuilder()
                .append("")
                .append(startDateTime.toFormattedDateString(startPatternType))

            // The start zone is printed only when it differs from the end zone. Equal zones give
            // "A - B X" instead of "A X - B X".
            if (shortTzNameStart != null && shortTzNameStart != shortTzNameEnd) {
                sb.append(" $shortTzNameStart")
            }

            sb.append(" - ")
                .append(endDateTime.toFormattedDateString(endPatternType))

            if (shortTzNameEnd != null) {
                sb.append(" $shortTzNameEnd")
            }

            if (endExtraStr != null) {
                sb.append(" $endExtraStr")
            }
            return sb.toString()
        }
    }
}
