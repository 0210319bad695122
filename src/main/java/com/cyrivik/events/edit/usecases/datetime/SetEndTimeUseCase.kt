/*
 * Gives the current end a new hour and minute via changeTimeOnly on the IO dispatcher, returning
 * it only if it lands strictly after the start, as the end-date case does.
 */
package com.cyrivik.events.edit.usecases.datetime

import com.cyrivik.common.utils.changeTimeOnly

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

import org.joda.time.DateTime

internal class SetEndTimeUseCase : ISetEndTimeUseCase {

    override suspend fun execute(
        originalStartDateTime: DateTime?,
        originalEndDateTime: DateTime?,
        hour: Int,
        minute: Int
    ): DateTime =
        withContext(Dispatchers.IO) {
            if (originalStartDateTime == null) throw InvalidDateTimeInput()
            val originalEnd = originalEndDateTime ?: throw InvalidDateTimeInput()
            // The start is only read for the check, so 09:00 against a 10:00 start on the same day
            // throws.
            val newEnd = originalEnd.changeTimeOnly(hour, minute)
            if (newEnd.isBefore(originalStartDateTime.toInstant()) || newEnd.isEqual(
                    originalStartDateTime.toInstant()
                )
            ) {
                throw EndDateBeforeStartDateError()
            }
            newEnd
        }
}
