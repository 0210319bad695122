package com.cyrivik.recurrence

import com.cyrivik.recurrence.Recurrence.EndType
import com.cyrivik.recurrence.Recurrence.Period
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone

/**
 * RRULE text (RFC 5545) of a recurrence, in the subset the app writes: FREQ, INTERVAL, BYDAY,
 * BYMONTHDAY, UNTIL (UTC) and COUNT. A rule that does not repeat is the empty string.
 */
object RRuleFormat {

    private val DAYS = listOf("MO", "TU", "WE", "TH", "FR", "SA", "SU")

    fun format(r: Recurrence): String {
        if (r.period == Period.NONE) return ""
        val parts = mutableListOf("FREQ=${r.period.name}")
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
     * Reads a rule, with or without its "RRULE:" prefix, as repeating from [startDate]. Blank text
     * does not repeat. Anything outside the subset, or COUNT together with UNTIL, throws
     * IllegalArgumentException.
     */
    fun parse(rule: String, startDate: Long): Recurrence {
        val text = rule.trim().removePrefix("RRULE:")
        if (text.isEmpty()) return Recurrence(Period.NONE, startDate)
        val fields = text.split(';').associate { part ->
            val pair = part.split('=')
            require(pair.size == 2) { "Malformed RRULE part: $part" }
            pair[0].toUpperCase(Locale.ROOT) to pair[1].toUpperCase(Locale.ROOT)
        }
        val period = Period.values().firstOrNull { it != Period.NONE && it.name == fields["FREQ"] }
            ?: throw IllegalArgumentException("Unsupported FREQ in: $rule")
        var recurrence = Recurrence(period, startDate)
        for ((key, value) in fields) {
            recurrence = when (key) {
                "FREQ" -> recurrence
                "INTERVAL" -> recurrence.copy(interval = positive(value))
                "BYDAY" -> recurrence.copy(daysOfWeek = value.split(',').map { day ->
                    DAYS.indexOf(day).takeIf { it >= 0 }?.plus(1)
                        ?: throw IllegalArgumentException("Unsupported BYDAY: $day")
                }.toSet())
                "BYMONTHDAY" -> recurrence.copy(dayOfMonth = positive(value).also {
                    require(it <= 31) { "Unsupported BYMONTHDAY: $value" }
                })
                "UNTIL" -> recurrence.copy(endType = EndType.BY_DATE).setEndByDate(until(value))
                "COUNT" -> recurrence.copy(endType = EndType.BY_COUNT, count = positive(value))
                else -> throw IllegalArgumentException("Unsupported RRULE part: $key")
            }
        }
        require("UNTIL" !in fields || "COUNT" !in fields) { "UNTIL and COUNT together: $rule" }
        return recurrence
    }

    private fun positive(value: String): Int =
        value.toIntOrNull()?.takeIf { it > 0 } ?: throw IllegalArgumentException("Not a positive number: $value")

    /**
     * UNTIL is a UTC date-time, or a date read as its UTC midnight.
     */
    private fun until(value: String): Long {
        val format = when (value.length) {
            16 -> utc("yyyyMMdd'T'HHmmss'Z'")
            8 -> utc("yyyyMMdd")
            else -> throw IllegalArgumentException("Unsupported UNTIL: $value")
        }
        return try {
            format.parse(value)!!.time
        } catch (e: ParseException) {
            throw IllegalArgumentException("Unsupported UNTIL: $value", e)
        }
    }

    private fun utc(pattern: String) = SimpleDateFormat(pattern, Locale.US).apply {
        timeZone = TimeZone.getTimeZone("UTC")
        isLenient = false
    }
}
