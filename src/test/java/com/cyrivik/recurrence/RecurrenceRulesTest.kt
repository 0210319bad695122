package com.cyrivik.recurrence

import com.cyrivik.recurrence.Recurrence.EndType
import com.cyrivik.recurrence.Recurrence.Period
import java.text.SimpleDateFormat
import java.util.Locale
import java.util.TimeZone
import org.junit.Assert.assertEquals
import org.junit.Test

/** Recurrence rules written as RRULE text and as the text the event screen shows, and read back. */
class RecurrenceRulesTest {

    private val start = 1735689600000L // 2025-01-01T00:00:00Z
    private val until = 1738367999000L // 2025-01-31T23:59:59Z
    private val humanFormat = RecurrenceFormat(SimpleDateFormat("yyyy-MM-dd", Locale.US).apply {
        timeZone = TimeZone.getTimeZone("UTC")
    })

    @Test
    fun weeklyOnDaysUntilADateRoundTrips() {
        val weekly = Recurrence(Period.WEEKLY, start, interval = 2, daysOfWeek = setOf(3, 1),
            endType = EndType.BY_DATE, endByDate = until)

        val rule = RRuleFormat.format(weekly)

        assertEquals("FREQ=WEEKLY;INTERVAL=2;BYDAY=MO,WE;UNTIL=20250131T235959Z", rule)
        assertEquals("Every 2 weeks on Mon, Wed; until 2025-01-31", humanFormat.format(weekly))
        assertEquals(weekly, RRuleFormat.parse(rule, start))
    }

    @Test
    fun monthlyByCountAndDailyForeverAreRead() {
        val monthly = RRuleFormat.parse("RRULE:FREQ=MONTHLY;BYMONTHDAY=15;COUNT=10", start)
        assertEquals(Recurrence(Period.MONTHLY, start, dayOfMonth = 15, endType = EndType.BY_COUNT, count = 10), monthly)
        assertEquals("Monthly on day 15; 10 times", humanFormat.format(monthly))

        val daily = RRuleFormat.parse("FREQ=DAILY", start)
        assertEquals("FREQ=DAILY", RRuleFormat.format(daily))
        assertEquals("Daily", humanFormat.format(daily))
    }

    @Test
    fun untilAsADateIsItsUtcMidnight() {
        val yearly = RRuleFormat.parse("FREQ=YEARLY;UNTIL=20300101", start)
        assertEquals(1893456000000L, yearly.getEndDate())
        assertEquals("FREQ=YEARLY;UNTIL=20300101T000000Z", RRuleFormat.format(yearly))
    }

    @Test
    fun noRepeatIsEmptyBothWays() {
        val none = RRuleFormat.parse(" ", start)
        assertEquals(Period.NONE, none.period)
        assertEquals("", RRuleFormat.format(none))
        assertEquals("", humanFormat.format(none))
    }

    @Test
    fun rulesOutsideTheSubsetAreRefused() {
        listOf(
            "FREQ=HOURLY",
            "FREQ=WEEKLY;BYDAY=2MO",
            "FREQ=DAILY;COUNT=3;UNTIL=20250131T235959Z",
            "FREQ=DAILY;INTERVAL=0",
            "FREQ=MONTHLY;BYSETPOS=-1",
            "FREQ=DAILY;UNTIL=2025-01-31"
        ).forEach { rule ->
            try {
                RRuleFormat.parse(rule, start)
                throw AssertionError("accepted $rule")
            } catch (expected: IllegalArgumentException) {
            }
        }
    }
}
