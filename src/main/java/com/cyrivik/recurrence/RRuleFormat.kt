package com.cyrivik.recurrence

import com.cyrivik.recurrence.Recurrence.EndType
import com.cyrivik.recurrence.Recurrence.Period
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone

/**
 * RRULE text (RFC 5545) of a recurrence, in the subset the app writes: FREQ, INTERVAL, BYDAY,
 * BYMONTHDAY, UNTIL (UTC) and COUNT. A rule that does not repeat is the empty string.
 */
object RRuleFormat {

    /**
     * Indexed by day number minus one: 1 (Monday) gives "MO", 7 gives "SU". A day outside 1..7
     * throws IndexOutOfBoundsException.
     */
    private val DAYS = listOf("MO", "TU", "WE", "TH", "FR", "SA", "SU")

    fun format(r: Recurrence): String {
        if (r.period == Period.NONE) return ""
        val parts = mutableListOf("FREQ=${r.period.name}")
        // An interval of 1 is the RRULE default, so it is left out; 0 or less is left out too.
        if (r.interval > 1) parts += "INTERVAL=${r.interval}"
        if (r.daysOfWeek.isNotEmpty()) parts += "BYDAY=" + r.daysOfWeek.sorted().joinToString(",") { DAYS[it - 1] }
        if (r.dayOfMonth != 0) parts += "BYMONTHDAY=${r.dayOfMonth}"
        when (r.endType) {
            EndType.BY_DATE -> parts += "UNTIL=" + utc("yyyyMMdd'T'HHmmss'Z'").format(Date(r.getEndDate()))
            EndType.BY_COUNT -> parts += "COUNT=${r.count}"
            EndType.NEVER -> Unit
        }
        return parts.joinToString(";")
    }

    /**
     * A new formatter on each call, so none is shared between threads. Locale.US keeps the digits
     * ASCII whatever the device locale.
     */
    private fun utc(pattern: String) = SimpleDateFormat(pattern, Locale.US).apply {
        timeZone = TimeZone.getTimeZone("UTC")
        isLenient = false
    }
}
