/*
 * Applies a picked year, month and day to the current end via changeDateOnly on the IO dispatcher,
 * returning it only if it lands strictly after the start.
 */
package com.cyrivik.events.edit.usecases.datetime

import com.cyrivik.common.utils.changeDateOnly

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

import org.joda.time.DateTime

internal class SetEndDateUseCase : ISetEndDateUseCase {

    override suspend fun execute(
        originalStartDateTime: DateTime?,
        originalEndDateTime: DateTime?,
        year: Int,
        monthOfYear: Int,
        day: Int
    ): DateTime =
        withContext(Dispatchers.IO) {
            // A missing start or end throws InvalidDateTimeInput before anything is computed.
            if (originalStartDateTime == null) throw InvalidDateTimeInput()
            val originalEnd = originalEndDateTime ?: throw InvalidDateTimeInput()
            val newEnd = originalEnd.changeDateOnly(year, monthOfYear, day)
            // Equality fails too, so an end of 10:00 against a 10:00 start throws.
            if (newEnd.isBefore(originalStartDateTime.toInstant())
                || newEnd.isEqual(originalStartDateTime.toInstant())
            ) {
                throw EndDateBeforeStartDateError()
            }
            newEnd
        }
}
