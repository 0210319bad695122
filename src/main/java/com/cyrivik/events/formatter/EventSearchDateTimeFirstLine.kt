/*
 * Builds the first date/time line of a search result without converting zones. All-day events show
 * the all-day label, multi-day events show the start in pattern 3, and others show the start in
 * pattern 1.
 */
package com.cyrivik.events.formatter

import com.cyrivik.R
import com.cyrivik.common.data.model.schedule.ScheduleItem
import com.cyrivik.common.utils.ResourcesImpl
import com.cyrivik.common.utils.toFormattedDateString

class EventSearchDateTimeFirstLine {

    companion object {
        operator fun invoke(
            event: ScheduleItem,
            resources: ResourcesImpl

        ): String {
            // Differing zones are not checked here, unlike in the details and list formatters.
            return getSameTimezoneFormattedStr(event, resources)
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
                    event.actualStart.toFormattedDateString(1)
                }
            }
        }
    }
}
