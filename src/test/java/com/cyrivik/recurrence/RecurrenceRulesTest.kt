/*
 * Builds Recurrence values and checks the RRULE text from RRuleFormat and the display text from
 * RecurrenceFormat against fixed strings. The two formats are checked on the same values, so each
 * test pins both outputs for one rule.
 */
package com.cyrivik.recurrence

import com.cyrivik.recurrence.Recurrence.EndType
import com.cyrivik.recurrence.Recurrence.Period
import java.text.SimpleDateFormat
import java.util.Locale
import java.util.TimeZone
import org.junit.Assert.assertEquals
import org.junit.Test

/** Recurrence rules written as RRULE text and as the text the event screen shows. */
class RecurrenceRulesTest {

    private val start = 1735689600000L // 2025-01-01T00:00:00Z
    private val until = 1738367999000L // 2025-01-31T23:59:59Z
    /**
     * The UTC zone keeps the until date stable: in UTC+1, 23:59:59Z on 31 January would print as
     * 2025-02-01.
     */
    private val humanFormat = RecurrenceFormat(SimpleDateFormat("yyyy-MM-dd", Locale.US).apply {
        timeZone = TimeZone.getTimeZone("UTC")
    })

    @Test
    fun weeklyOnDaysUntilADate() {
        // The days are given unsorted as 3 and 1, yet come out as MO,WE, so the output is ordered
        // by day number.
        val weekly = Recurrence(Period.WEEKLY, start, interval = 2, daysOfWeek = setOf(3, 1),
            endType = EndType.BY_DATE, endByDate = until)

        assertEquals("FREQ=WEEKLY;INTERVAL=2;BYDAY=MO,WE;UNTIL=20250131T235959Z", RRuleFormat.format(weekly))
        assertEquals("Every 2 weeks on Mon, Wed; until 2025-01-31", humanFormat.format(weekly))
    }

    @Test
    fun monthlyByCountAndDailyForever() {
        // No interval is passed, and no INTERVAL part is written.
        val monthly = Recurrence(Period.MONTHLY, start, dayOfMonth = 15, endType = EndType.BY_COUNT, count = 10)
        assertEquals("FREQ=MONTHLY;BYMONTHDAY=15;COUNT=10", RRuleFormat.format(monthly))
        assertEquals("Monthly on day 15; 10 times", humanFormat.format(monthly))

        val daily = Recurrence(Period.DAILY, start)
        assertEquals("FREQ=DAILY", RRuleFormat.format(daily))
        assertEquals("Daily", humanFormat.format(daily))
    }

    @Test
    fun endByDateCountsOnlyForByDate() {
        // endByDate is set but endType is not BY_DATE, so UNTIL is left out.
        val yearly = Recurrence(Period.YEARLY, start, endByDate = until)
        assertEquals("FREQ=YEARLY", RRuleFormat.format(yearly))
        assertEquals("FREQ=YEARLY;COUNT=1", RRuleFormat.format(yearly.copy(endType = EndType.BY_COUNT, count = 1)))
        // A count of 1 gives the singular "time".
        assertEquals("Yearly; 1 time", humanFormat.format(yearly.copy(endType = EndType.BY_COUNT, count = 1)))
    }

    @Test
    fun noRepeatIsEmpty() {
        // Period NONE gives empty text even though a count is set.
        val none = Recurrence(Period.NONE, start, endType = EndType.BY_COUNT, count = 3)
        assertEquals("", RRuleFormat.format(none))
        assertEquals("", humanFormat.format(none))
    }
}
