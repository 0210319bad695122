/*
 * Moves an event to a new start date on the IO dispatcher while keeping both its length and its
 * recurrence span. The start takes the picked date via changeDateOnly, the end becomes the new
 * start plus the old duration, and any recurrence gets the new start plus an end-by date shifted
 * by its original span.
 */
package com.cyrivik.events.edit.usecases.datetime

import com.cyrivik.common.utils.changeDateOnly
import com.cyrivik.events.edit.data.model.SetStartDateResult
import com.cyrivik.recurrence.Recurrence

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

import org.joda.time.DateTime
import org.joda.time.Duration

internal class SetStartDateUseCase : ISetStartDateUseCase {

    override suspend fun execute(
        originalStartDateTime: DateTime?,
        originalEndDateTime: DateTime?,
        year: Int,
        monthOfYear: Int,
        day: Int,
        recurrence: Recurrence?
    ): SetStartDateResult =
        withContext(Dispatchers.IO) {
            val originalStart = originalStartDateTime ?: throw InvalidDateTimeInput()
            val originalEnd = originalEndDateTime ?: throw InvalidDateTimeInput()
            // -1 in any of these fields marks an unset pick and is rejected.
            if (year == -1 || monthOfYear == -1 || day == -1) {
                throw InvalidDateTimeInput()
            }
            // Move the end along with the start, keeping the event's duration
            val eventDuration = Duration(originalStart, originalEnd)
            val newStart = originalStart.changeDateOnly(year, monthOfYear, day)
            // A 10:00 to 12:00 event moved to another day still runs 10:00 to 12:00.
            val newEnd = DateTime(newStart).plus(eventDuration)

            // Keep the recurrence's span relative to the new start
            val recurrenceSpan = Duration(
                DateTime(recurrence?.getStartDate()),
                DateTime(recurrence?.getEndDate())
            )
            val newEndByDate =
                DateTime(newStart).plus(recurrenceSpan)
            // With no recurrence the safe calls yield null, so the result's recurrence is null.
            val newRecurrence =
                recurrence?.setStartDate(newStart.millis)?.setEndByDate(newEndByDate.millis)
            return@withContext SetStartDateResult(
                start = newStart,
                end = newEnd,
                recurrence = newRecurrence
            )
        }
}
