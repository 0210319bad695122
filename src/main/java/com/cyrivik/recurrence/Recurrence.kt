package com.cyrivik.recurrence

/**
 * How an event repeats: every [interval] periods from its start, on [daysOfWeek] (1 = Monday ..
 * 7 = Sunday) or on [dayOfMonth] (0 = not set) where given, ending never, on the end-by date or
 * after [count] occurrences. Immutable; the setters return a changed copy. The end-by date is kept
 * whatever the end type, and counts only for [EndType.BY_DATE].
 */
data class Recurrence(
    val period: Period,
    private val start: Long,
    val interval: Int = 1,
    val daysOfWeek: Set<Int> = emptySet(),
    val dayOfMonth: Int = 0,
    val endType: EndType = EndType.NEVER,
    private val endByDate: Long = 0,
    val count: Int = 0
) {
    /**
     * The names of DAILY to YEARLY are written as they stand as the RRULE FREQ value. NONE gives
     * the empty string in both formatters.
     */
    enum class Period { NONE, DAILY, WEEKLY, MONTHLY, YEARLY }

    enum class EndType { NEVER, BY_DATE, BY_COUNT }

    fun getStartDate(): Long = start

    fun getEndDate(): Long = endByDate

    /**
     * Only the start changes. End type, end-by date and count are copied as they are.
     */
    fun setStartDate(millis: Long): Recurrence = copy(start = millis)

    fun setEndByDate(millis: Long): Recurrence = copy(endByDate = millis)
}
