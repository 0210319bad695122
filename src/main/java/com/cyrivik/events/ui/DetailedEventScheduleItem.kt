/*
 * Wraps a DetailedEvent as a ScheduleItem, filling the schedule fields from its nested event at
 * construction. A null name becomes an empty title. Equality covers only detailedEvent, the sole
 * constructor parameter, not later edits to the mutable fields.
 */
package com.cyrivik.events.ui

import com.cyrivik.R
import com.cyrivik.common.data.model.schedule.ScheduleItem
import com.cyrivik.events.model.db.DetailedEvent
import com.cyrivik.events.model.db.Event
import org.joda.time.DateTime

data class DetailedEventScheduleItem(val detailedEvent: DetailedEvent) : ScheduleItem() {
    override var id: String = detailedEvent.event.eventId
    override var title: String = detailedEvent.event.name ?: ""
    override var startDate: String = detailedEvent.event.startDate
    override var endDate: String = detailedEvent.event.endDate
    override var isAllDay: Boolean = detailedEvent.event.isAllDay
    /**
     * Initializers run in order, so startDate must already be set above this line.
     */
    override var actualStart: DateTime = startDate.toAllDayVerifiedStart(detailedEvent.event.isAllDay)
    override var actualEnd: DateTime = endDate.toAllDayVerifiedEnd(detailedEvent.event.isAllDay)
    override var dayInstanceStart: DateTime = actualStart
    override var dayInstanceEnd: DateTime = actualEnd
    override var kind: String? = detailedEvent.event.kind
    override var startTimezone: String? = detailedEvent.event.startTimezone
    override var endTimezone: String? = detailedEvent.event.endTimezone


    override val itemType: Int
        get() = R.layout.item_request

    override fun deepCopy(): DetailedEventScheduleItem {
        // copy() reruns every initializer, so all fields come from the copied event; rsvp and
        // ticketStatus are passed along as they are.
        return copy(detailedEvent = detailedEvent.copy(event = detailedEvent.event.copy(), rsvp = detailedEvent.rsvp, ticketStatus = detailedEvent.ticketStatus))
    }
}
