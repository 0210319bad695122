/*
 * Base for calendar entries shown in a sectioned schedule, holding raw date strings alongside
 * parsed day-instance and actual start and end times. Ordering uses only the day-instance bounds,
 * while equality, hashing and the section id also mix in id and title. Subclasses parse their
 * strings through the all-day helpers and supply a deep copy, since clone is shallow.
 */
package com.cyrivik.common.data.model.schedule

import android.text.TextUtils
import com.cyrivik.common.utils.parseDateTime
import com.cyrivik.common.utils.toDateTime
import java.util.Arrays
import java.util.Objects
import org.joda.time.DateTime
import org.joda.time.DateTimeZone
import org.joda.time.Duration

abstract class ScheduleItem : SectionItem, Cloneable, Comparable<ScheduleItem> {

    abstract var kind: String?

    abstract var id: String

    abstract var isAllDay: Boolean

    @Deprecated("until the above-mentioned refactor, please don't use these for showing formatted-UI-dates. use actualStart instead.")
    abstract var startDate: String

    @Deprecated("until the above-mentioned refactor, please don't use these for showing formatted-UI-dates. use actualStart instead.")
    abstract var endDate: String

    abstract var title: String

    abstract var startTimezone: String?

    abstract var endTimezone: String?

    abstract var dayInstanceStart: DateTime

    abstract var dayInstanceEnd: DateTime

    abstract var actualStart: DateTime

    abstract var actualEnd: DateTime

    @Throws(CloneNotSupportedException::class)
    public override fun clone(): Any {
        return super.clone()
    }

    /**
     * Counts midnights crossed between actual start and end. From 22:00 to 01:00 the next day
     * gives 1, so isMultiDay is true even for a three-hour item.
     */
    val dayCount: Int
        get() {
            val startDay = actualStart.withTimeAtStartOfDay()
            val endDay = actualEnd.withTimeAtStartOfDay()
            val duration = Duration(startDay, endDay)
            return duration.standardDays.toInt()
        }

    val isMultiDay: Boolean
        get() = dayCount > 0

    /**
     * Compares against the device clock, so the result changes over time without any field
     * changing.
     */
    val isPassed: Boolean
        get() = dayInstanceEnd.millis < System.currentTimeMillis()

    /**
     * A null kind gives false.
     */
    val isInfo: Boolean
        get() = kind == "info"


    override val sectionId: String
        get() = generateIdForScheduleItem().toString()

    /**
     * Returns 0 for items with equal day bounds even when id or title differ, so sorting agrees
     * with equals only on the bounds.
     */
    override fun compareTo(another: ScheduleItem): Int {
        return when {
            dayInstanceStart.millis < another.dayInstanceStart.millis -> -1
            dayInstanceStart.millis > another.dayInstanceStart.millis -> 1
            dayInstanceEnd.millis < another.dayInstanceEnd.millis -> -1
            dayInstanceEnd.millis > another.dayInstanceEnd.millis -> 1
            else -> 0
        }
    }

    override fun equals(o: Any?): Boolean {
        if (this === o) return true
        if (o == null || javaClass != o.javaClass) return false
        val that = o as ScheduleItem
        return dayInstanceStart.millis == that.dayInstanceStart.millis
                && dayInstanceEnd.millis == that.dayInstanceEnd.millis
                && id == that.id
                && title == that.title
    }

    override fun hashCode(): Int {
        return Objects.hash(dayInstanceStart.millis, dayInstanceEnd.millis, id, title)
    }

    fun generateIdForScheduleItem(): Long {
        // A blank id or title contributes 0, and the four values are hashed together through a
        // shared companion array.
        ID_ARRAY[0] = if (!TextUtils.isEmpty(id)) id.hashCode().toLong() else 0L
        ID_ARRAY[1] = if (!TextUtils.isEmpty(title)) title.hashCode().toLong() else 0L
        ID_ARRAY[2] = dayInstanceStart.millis
        ID_ARRAY[3] = dayInstanceEnd.millis

        return Arrays.hashCode(ID_ARRAY).toLong()
    }

    fun sameStartDate(other: ScheduleItem): Boolean {
        // Matches whole generated ids, not start days alone, so items that differ in id, title or
        // end do not match.
        return this@ScheduleItem.sectionId.equals(other.sectionId, ignoreCase = false)
    }

    protected fun String.toAllDayVerifiedStart(isAllDay: Boolean): DateTime {
        return if (isAllDay) {
            // All-day values keep their wall-clock fields in the device zone, spanning 00:00 here
            // to 23:59 in the end helper.
            this.parseDateTime()
                .withZoneRetainFields(DateTimeZone.getDefault())
                .withTime(0, 0, 0, 0)
        } else {
            this.toDateTime()
        }
    }

    protected fun String.toAllDayVerifiedEnd(isAllDay: Boolean): DateTime {
        return if (isAllDay) {
            this.parseDateTime()
                .withZoneRetainFields(DateTimeZone.getDefault())
                .withTime(23, 59, 0, 0)
        } else {
            this.toDateTime()
        }
    }

    fun hasDifferentTimezones(): Boolean {
        // A null timezone also counts as different.
        return this.startTimezone != DateTimeZone.getDefault().id ||
                this.endTimezone != DateTimeZone.getDefault().id
    }

    abstract fun deepCopy(): ScheduleItem

    companion object {
        private val ID_ARRAY = LongArray(4)
    }
}
