/*
 * Wraps a schedule item as a day header in a sectioned list, keyed by the calendar day on which
 * the item's day instance starts.
 */
package com.cyrivik.common.data.model.schedule

import com.cyrivik.R
import com.cyrivik.common.utils.toFormattedDateString
import org.joda.time.DateTime

class ScheduleHeaderItem constructor(private val item: ScheduleItem) : SectionItem {
    val startDateMidnight: DateTime
    val dayOfWeek: DateTime.Property
    val date: DateTime

    init {
        // Midnight of the start day is the identity, so headers for any items starting the same
        // day are equal: items at 09:00 and 17:30 give one header.
        startDateMidnight = item.dayInstanceStart.withTimeAtStartOfDay()
        dayOfWeek = startDateMidnight.dayOfWeek()
        date = item.dayInstanceStart
    }

    override val sectionId: String
        get() = item.dayInstanceStart.toFormattedDateString(6)

    override val itemType: Int
        get() = ITEM_TYPE_TIME_HEADER

    override fun equals(o: Any?): Boolean {
        if (this === o) return true
        if (o == null || javaClass != o.javaClass) return false
        val that = o as ScheduleHeaderItem
        return startDateMidnight.isEqual(that.startDateMidnight)
    }

    override fun hashCode(): Int {
        return startDateMidnight.hashCode()
    }

    companion object {
        /**
         * A layout resource id doubles as the view type.
         */
        const val ITEM_TYPE_TIME_HEADER = R.layout.time_header
    }
}
