package com.cyrivik.common.utils

import android.content.Context
import android.content.res.Resources
import android.text.TextUtils
import com.cyrivik.R
import org.joda.time.DateTime
import org.joda.time.DateTimeZone
import org.joda.time.Days
import org.joda.time.Interval
import org.joda.time.format.DateTimeFormat
import org.joda.time.format.DateTimeFormatter

/**
 * The literal 'Z' is printed as text, so this pattern is only correct when the formatter's zone is
 * UTC.
 */
const val ISO_PATTERN = "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'"
/**
 * Pinned to UTC, so printing ignores the zone of the DateTime passed in and parsing yields UTC
 * instants.
 */
val isoDateTimeFormat: DateTimeFormatter = DateTimeFormat.forPattern(ISO_PATTERN).withZoneUTC()

/** Converts [Long] milliseconds to [DateTime]. */
fun Long.toDateTime(timeZone: DateTimeZone = DateTimeZone.getDefault()): DateTime =
    DateTime(this).withZone(timeZone)

/** Formats Long milliseconds to string in ISO8601 UTC pattern. */
fun Long.toISO8601UTC(timeZone: DateTimeZone = DateTimeZone.getDefault()): String =
    isoDateTimeFormat.print(DateTime(this).withZone(timeZone))

/**
 * Always formats in the device default zone, because the overload it calls is given no zone.
 */
fun Long.toFormattedDateString(@LocaleDatePattern patternType: Int): String =
    toFormattedDateString(getLocalePattern(patternType))

/** Formats Long milliseconds to a date string depending on the passed pattern. */
fun Long.toFormattedDateString(
    dateStringPattern: String = "yyyy-MM-dd",
    timeZone: DateTimeZone = DateTimeZone.getDefault()
): String {
    // The formatter and the DateTime share the same zone, so the printed fields match that zone.
    val dateTimeFormatter = DateTimeFormat.forPattern(dateStringPattern).withZone(timeZone)
    return dateTimeFormatter.print(DateTime(this).withZone(timeZone))
}

/** Parses a given string using the default ISO format (yyyy-MM-dd'T'HH:mm:ss.SSS'Z'). */
fun String.parseDateTime(): DateTime = isoDateTimeFormat.parseDateTime(this)

/**
 * Parsing always assumes UTC input; the zone only changes which local fields the result shows.
 */
fun String.toDateTime(timeZone: DateTimeZone = DateTimeZone.getDefault()): DateTime =
    parseDateTime().withZone(timeZone)

fun String.fromIsoToFormattedString(
    @LocaleDatePattern type: Int,
    timeZone: DateTimeZone = DateTimeZone.getDefault()
): String = fromIsoToFormattedString(getLocalePattern(type), timeZone)

/**
 * Formats an ISO string to the desired format given by [pattern] in the given [timeZone].
 */
fun String.fromIsoToFormattedString(
    pattern: String,
    timeZone: DateTimeZone = DateTimeZone.getDefault(),
): String {
    // The formatter has no zone of its own, so it prints in the zone that toDateTime gives the
    // parsed value.
    return DateTimeFormat.forPattern(pattern).print(toDateTime(timeZone))
}

/**
 * Parses an ISO date string into milliseconds. Returns [defaultValue] if the string is empty.
 */
fun String.fromIsoToMillis(defaultValue: Long): Long {
    // Only an empty string falls back to the default; any other text that is not in ISO_PATTERN
    // throws from parsing.
    if (TextUtils.isEmpty(this)) return defaultValue
    return toDateTime().millis
}

/** Formats this [DateTime] to string in ISO8601 UTC pattern. */
fun DateTime.toISO8601UTC(): String = isoDateTimeFormat.print(this)

/** Returns date string formatted with the locale pattern for [patternType]. */
fun DateTime.toFormattedDateString(@LocaleDatePattern patternType: Int, timeZone: DateTimeZone? = null): String {
    // With no zone given, the formatter prints in the DateTime's own zone.
    var dateTimeFormatter = DateTimeFormat.forPattern(getLocalePattern(patternType))
    if (timeZone != null) {
        dateTimeFormatter = dateTimeFormatter.withZone(timeZone)
    }
    val dateTime = if (timeZone != null) withZone(timeZone) else this
    return dateTimeFormatter.print(dateTime)
}

/**
 * Compares two dates by their strings for pattern type 4, so the result is only as exact as that
 * locale pattern.
 */
fun DateTime.checkSameDay(dateTime: DateTime): Boolean = toFormattedDateString(4) ==
        dateTime.toFormattedDateString(4)

/**
 * Returns a human-friendly short String for a given Date. If the date corresponds to today,
 * yesterday or tomorrow, *Today*, *Yesterday* or *Tomorrow* are returned. Otherwise, null
 * is returned.
 */
fun DateTime.formatHumanFriendlyShortDate(context: Context): String? {
    // Day boundaries come from the device default zone. Each Interval is closed at the start and
    // open at the end, so midnight belongs to the day that follows it.
    val today = DateTime.now().withTimeAtStartOfDay()
    val yesterday = Interval(today.minusDays(1), Days.ONE)
    val todayInterval = Interval(today, Days.ONE)
    val tomorrow = Interval(today.plusDays(1), Days.ONE)
    return when {
        yesterday.contains(this) -> context.getString(R.string.day_title_yesterday)
        todayInterval.contains(this) -> context.getString(R.string.day_title_today)
        tomorrow.contains(this) -> context.getString(R.string.day_title_tomorrow)
        else -> null
    }
}

/**
 * Returns a copy of the calling [DateTime] with the date replaced by [year], [month] and [day],
 * keeping its hour and minute and resetting seconds and milliseconds.
 */
fun DateTime.changeDateOnly(year: Int, month: Int, day: Int): DateTime {
    // Hour and minute are read before withDate, which leaves the time of day as it is.
    val hours = this.hourOfDay
    val minutes = this.minuteOfHour
    return DateTime(this)
        .withDate(year, month, day)
        .withTime(hours, minutes, 0, 0)
}

/**
 * Returns the [DateTime] in the same date as the calling [DateTime] with [hour]
 * and [minute] replaced.
 */
fun DateTime.changeTimeOnly(hour: Int, minute: Int): DateTime {
    // The date is read back and set again unchanged, so only the time changes.
    val year = this.year
    val month = this.monthOfYear
    val dayOfMonth = this.dayOfMonth
    return DateTime(this)
        .withDate(year, month, dayOfMonth)
        .withTime(hour, minute, 0, 0)
}

/**
 * Converts timestamp from [System.currentTimeMillis] into [DateTime]. Then moves the current date and
 * time [hourOffset] hours in the future, considering days, months and years.
 * @return [DateTime] with the current date and time + [hourOffset] hours in the future.
 */
fun getCurrentTimeWithOffset(hourOffset: Int): DateTime {
    // Truncating to the hour happens after the offset is added. For example, 10:45 plus 2 hours
    // gives 12:00.
    return System.currentTimeMillis().toDateTime()
        .plusHours(hourOffset).withMinuteOfHour(0).withSecondOfMinute(0).withMillisOfSecond(0)
}

/** Returns an appropriate interval string representation based on an [Int] number of seconds. */
fun Int.toIntervalString(resources: Resources): String {
    // A zero count yields null, so the chain falls through to the next smaller unit.
    fun getInterval(times: Int, pluralResId: Int): String? =
        if (times > 0) resources.getQuantityString(pluralResId, times, times) else null

    // Integer division floors each unit. For example, 90000 seconds is 1500 minutes, 25 hours and
    // 1 day, so it prints as 1 day. A value under 60 seconds falls through to time_of_event.
    val minutes = this / 60
    val hours = minutes / 60
    val days = hours / 24
    return getInterval(days / 7, R.plurals.weeks_before)
        ?: getInterval(days, R.plurals.days_before)
        ?: getInterval(hours, R.plurals.hours_before)
        ?: getInterval(minutes, R.plurals.minutes_before)
        ?: resources.getString(R.string.time_of_event)
}
