/*
 * Wraps a single Event as a ScheduleItem, deriving its schedule fields from the event at
 * construction in the same way DetailedEventScheduleItem does from its nested event. Equality
 * covers only the event, since it is the sole constructor parameter.
 */
package com.cyrivik.events.ui

import com.cyrivik.R
import com.cyrivik.common.data.model.schedule.ScheduleItem
import com.cyrivik.events.model.db.Event
import org.joda.time.DateTime

@Deprecated("For new features, please use DetailedEventScheduleItem instead")
data class EventDay(val event: Event) : ScheduleItem() {
    override var id: String = event.eventId
    override var title: String = event.name ?: ""
    override var startDate: String = event.startDate
    override var endDate: String = event.endDate
    override var isAllDay: Boolean = event.isAllDay
    override var actualStart: DateTime = startDate.toAllDayVerifiedStart(event.isAllDay)
    override var actualEnd: DateTime = endDate.toAllDayVerifiedEnd(event.isAllDay)
    /**
     * The day-instance bounds start out spanning the whole event.
     */
    override var dayInstanceStart: DateTime = actualStart
    override var dayInstanceEnd: DateTime = actualEnd
    override var kind: String? = event.kind
    override var startTimezone: String? = event.startTimezone
    override var endTimezone: String? = event.endTimezone

    override val itemType: Int
        get() = R.layout.item_request

    override fun deepCopy(): EventDay {
        // copy() re-derives id and title from the event, so carry over the current values
        return this.copy().apply {
            // Inside apply, this refers to the copy, so the labeled this@EventDay reads the source
            // item's values.
            id = this@EventDay.id
            title = this@EventDay.title
        }
    }
}
