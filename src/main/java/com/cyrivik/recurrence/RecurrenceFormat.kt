package com.cyrivik.recurrence

import com.cyrivik.recurrence.Recurrence.EndType
import com.cyrivik.recurrence.Recurrence.Period
import java.text.DateFormat
import java.util.Date

/**
 * The text the event screen shows for a recurrence, e.g. "Every 2 weeks on Mon, Wed; until Jan 5,
 * 2025" or "Monthly on day 15; 10 times". A rule that does not repeat gives the empty string, which
 * the screen shows as "None". The end-by date is written with [dateFormat].
 */
class RecurrenceFormat(private val dateFormat: DateFormat = DateFormat.getDateInstance(DateFormat.MEDIUM)) {

    fun format(r: Recurrence): String {
        // NONE returns at once, so nothing is built for a rule that does not repeat.
        val (single, unit) = when (r.period) {
            Period.NONE -> return ""
            Period.DAILY -> "Daily" to "days"
            Period.WEEKLY -> "Weekly" to "weeks"
            Period.MONTHLY -> "Monthly" to "months"
            Period.YEARLY -> "Yearly" to "years"
        }
        // An interval of 1 or less gives the single word. WEEKLY with interval 2 gives "Every 2
        // weeks"; with interval 1 it gives "Weekly".
        val text = StringBuilder(if (r.interval > 1) "Every ${r.interval} $unit" else single)
        // Days are sorted first, so {3, 1} gives " on Mon, Wed" whatever the set's order.
        if (r.daysOfWeek.isNotEmpty()) text.append(" on ").append(r.daysOfWeek.sorted().joinToString(", ") { DAYS[it - 1] })
        if (r.dayOfMonth != 0) text.append(" on day ").append(r.dayOfMonth)
        when (r.endType) {
            EndType.BY_DATE -> text.append("; until ").append(dateFormat.format(Date(r.getEndDate())))
            // Only a count of exactly 1 gives "time"; 0 and every other count give "times".
            EndType.BY_COUNT -> text.append("; ").append(r.count).append(if (r.count == 1) " time" else " times")
            EndType.NEVER -> Unit
        }
        return text.toString()
    }

    private companion object {
        /**
         * Day 1 (Monday) is index 0, as in RRuleFormat.
         */
        val DAYS = listOf("Mon", "Tue", "Wed", "Thu", "Fri", "Sat", "Sun")
    }
}
