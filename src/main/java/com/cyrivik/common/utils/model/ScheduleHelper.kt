/*
 * Turns stored schedule items into one flat list of day headers, each followed by that day's
 * events. Items are deduplicated by id, info items are pinned to a single day, and multi-day items
 * are split into one entry per day. The result is sorted by start time and grouped under a new
 * header whenever the start date changes. Each group is then ordered by the section comparator
 * before the groups are flattened. Companion helpers find the header or event nearest a given time
 * in that list.
 */
package com.cyrivik.common.utils.model

import com.cyrivik.common.data.model.schedule.ScheduleHeaderItem
import com.cyrivik.common.data.model.schedule.ScheduleItem
import com.cyrivik.common.data.model.schedule.SectionItem
import com.cyrivik.common.utils.toDateTime
import org.joda.time.DateTime

class ScheduleHelper {

    /**
     * Headers already emitted; because the set lives on the instance, a day that got a header in
     * an earlier call gets no new group in later calls.
     */
    private val headerSet: MutableSet<ScheduleHeaderItem> = mutableSetOf()

    fun getScheduledItems(dbList: List<ScheduleItem>): List<SectionItem> {
        // Remove any duplicates
        val uniqueIds = HashSet<String?>()
        // filterTo keeps only the first item for each id, since add returns false for a repeat;
        // all items with a null id count as a single id.
        val originalList = dbList.filterTo(ArrayList()) { uniqueIds.add(it.id) }

        val finalList = checkForOccurrences(originalList)
            .sortedWith(startMilliComparator)
        val dayGroups: MutableList<Pair<ScheduleHeaderItem?, MutableList<ScheduleItem>>> = mutableListOf()
        finalList.forEachIndexed { i, scheduleItem ->
            val prev = if (i > 0) finalList[i - 1] else null
            // The list is sorted by start, so comparing each item with the previous one is enough
            // to detect the start of a new day.
            if (prev == null || !scheduleItem.sameStartDate(prev)) {
                val header = ScheduleHeaderItem(scheduleItem)
                if (!headerSet.contains(header)) {
                    val dayItems: MutableList<ScheduleItem> = mutableListOf()
                    val dayGroup = Pair(first = header, second = dayItems)
                    dayGroups.add(dayGroup)
                    headerSet.add(header)
                }
            }
            // If the first item's header is already in headerSet, dayGroups is still empty and
            // last() throws NoSuchElementException.
            dayGroups.last().second.add(scheduleItem)
        }
        return dayGroups
            .map { getFinalSchedule(it) }
            .flatten()
    }

    fun checkForOccurrences(originalList: List<ScheduleItem>): MutableList<ScheduleItem> {
        val result: MutableList<ScheduleItem> = ArrayList()
        for (item in originalList) {
            when {
                item.isInfo -> {
                    setupInfoDay(item, result)
                }
                item.isMultiDay -> {
                    result.addAll(getMultiDayOccurrences(item))
                }
                else -> result.add(item)
            }
        }
        return result
    }

    private fun setupInfoDay(originalItem: ScheduleItem, resultList: MutableList<ScheduleItem>) {
        val start = getNearestDay(originalItem)
        // An info item becomes one all-day copy, running from midnight to 23:59 of the day that
        // getNearestDay picks.
        val end = start.withTime(23, 59, 0, 0)
        originalItem.deepCopy().apply {
            dayInstanceStart = start
            dayInstanceEnd = end
        }.also { resultList.add(it) }
    }

    private fun getMultiDayOccurrences(originalItem: ScheduleItem): MutableList<ScheduleItem> {
        // Example: dayCount 2, start Mon 10:00, end Wed 15:00 gives copies Tue 00:00–23:59 and Wed
        // 00:00–15:00, then the original is trimmed to end Mon 23:59 and placed first.
        return (1..originalItem.dayCount)
            .map { getCopy(originalItem, it, originalItem.dayCount) }
            .toMutableList()
            .apply {
                // The original item is cut down to end on its first day
                val newEnd = originalItem.dayInstanceEnd
                    .minusDays(originalItem.dayCount)
                    .withTime(23, 59, 0, 0)
                // map builds the copies before this runs, so they read the untrimmed end time;
                // this step mutates the caller's item.
                originalItem.dayInstanceEnd = newEnd
                add(0, originalItem)
            }
    }

    private fun getCopy(originalItem: ScheduleItem, dayOffset: Int, dayCount: Int): ScheduleItem {
        return originalItem.deepCopy().apply {
            val start = originalItem.dayInstanceStart.plusDays(dayOffset).withTimeAtStartOfDay()
            // The real end's hour and minute are used only for the final day; every earlier day
            // ends at 23:59.
            val hour = originalItem.dayInstanceEnd.hourOfDay().get()
            val minute = originalItem.dayInstanceEnd.minuteOfHour().get()
            val end = if (dayOffset == dayCount) {
                start.withTime(hour, minute, 0, 0)
            } else {
                start.withTime(23, 59, 0, 0)
            }
            dayInstanceStart = start
            dayInstanceEnd = end
        }
    }

    private fun getFinalSchedule(
        dayGroup: Pair<SectionItem?, MutableList<ScheduleItem>>,
    ): MutableList<SectionItem> {
        val items = dayGroup.second
            .sortedWith(sectionItemComparator)
        val sectionItems = mutableListOf<SectionItem>()
        sectionItems.addAll(items)
        dayGroup.first?.let { header ->
            sectionItems.add(0, header)
        }
        return sectionItems
    }

    companion object {
        val startMilliComparator = Comparator<ScheduleItem> { o1, o2 ->
            compareValues(o1.dayInstanceStart.millis, o2.dayInstanceStart.millis)
        }

        /**
         * Boolean false sorts before true, so the swapped arguments put passed items first;
         * byAllDay likewise puts all-day items first.
         */
        private val byPassed = Comparator<ScheduleItem> { o1, o2 ->
            compareValues(o2.isPassed, o1.isPassed)
        }
        private val byAllDay = Comparator<ScheduleItem> { o1, o2 ->
            byPassed.compare(o1, o2).takeIf { it != 0 }
                ?: compareValues(o2.isAllDay, o1.isAllDay)
        }
        private val byActualStart = Comparator<ScheduleItem> { o1, o2 ->
            byAllDay.compare(o1, o2).takeIf { it != 0 }
                ?: compareValues(o1.actualStart, o2.actualStart)
        }
        private val byActualEnd = Comparator<ScheduleItem> { o1, o2 ->
            byActualStart.compare(o1, o2).takeIf { it != 0 }
                ?: compareValues(o1.actualEnd, o2.actualEnd)
        }
        /**
         * Each comparator falls back to the next key only on a tie, giving the order passed,
         * all-day, earlier actualStart, earlier actualEnd, then title.
         */
        val sectionItemComparator = Comparator<ScheduleItem> { o1, o2 ->
            byActualEnd.compare(o1, o2).takeIf { it != 0 }
                ?: compareValues(o1.title, o2.title)
        }

        /**
         * Returns the first header dated today or later, otherwise the last header, and null when
         * there are no headers. Example: headers for yesterday at 0 and tomorrow at 3 give 3.
         */
        fun getNearestHeader(dates: List<SectionItem>, date: DateTime = DateTime.now()): Int? {
            val todayAtStartOfDay = date.withTimeAtStartOfDay()
            var nearestIndex: Int? = null
            dates.forEachIndexed { i, item ->
                if (item is ScheduleHeaderItem) {
                    if (item.startDateMidnight >= todayAtStartOfDay) {
                        return i
                    }
                    nearestIndex = i
                }
            }
            return nearestIndex
        }

        /**
         * Same search over events, comparing actualEnd with the exact time, so an event that is
         * still running counts as nearest.
         */
        fun getNearestEvent(dates: List<SectionItem>, date: DateTime = DateTime.now()): Int? {
            var nearestIndex: Int? = null
            dates.forEachIndexed { i, item ->
                if (item is ScheduleItem) {
                    if (item.actualEnd >= date) {
                        return i
                    }
                    nearestIndex = i
                }
            }
            return nearestIndex
        }

        /**
         * Clamps now into the item's actual span and returns midnight of that day: a time before
         * the start gives the start day, and a time after the end gives the end day.
         */
        fun getNearestDay(originalItem: ScheduleItem, now: Long = System.currentTimeMillis()): DateTime {
            val start = originalItem.actualStart.millis
            val end = originalItem.actualEnd.millis
            return when {
                now < start -> originalItem.actualStart.withTimeAtStartOfDay()
                now > end -> originalItem.actualEnd.withTimeAtStartOfDay()
                else -> now.toDateTime().withTimeAtStartOfDay()
            }
        }
    }
}
