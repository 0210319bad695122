/*
 * Re-zones the event end while keeping its wall-clock fields, then, on the IO dispatcher, checks
 * it still lands strictly after the start and returns the new end along with the zone used.
 */
package com.cyrivik.events.edit.usecases.datetime

import com.cyrivik.events.edit.data.model.SetTimezoneResult

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

import org.joda.time.DateTime
import org.joda.time.DateTimeZone

internal class SetEndTimezoneUseCase : ISetEndTimezoneUseCase {

    override suspend fun execute(
        originalStartDateTime: DateTime?,
        originalEndDateTime: DateTime?,
        newTimezone: DateTimeZone?
    ): SetTimezoneResult =
        withContext(Dispatchers.IO) {
            if (originalStartDateTime == null) throw InvalidDateTimeInput()
            if (originalEndDateTime == null) throw InvalidDateTimeInput()
            // A null zone falls back to the JVM default, which is then the zone returned.
            val timezone = newTimezone ?: DateTimeZone.getDefault()
            // Keeping fields shifts the instant: 18:00 UTC re-zoned to UTC+2 still reads 18:00 but
            // equals 16:00 UTC, which can fall before the start.
            val resultEnd = originalEndDateTime.withZoneRetainFields(timezone)

            if (resultEnd.isBefore(originalStartDateTime.toInstant()) || resultEnd.isEqual(
                    originalStartDateTime.toInstant()
                )
            ) {
                throw EndDateBeforeStartDateError()
            }
            return@withContext SetTimezoneResult(
                resultDateTime = resultEnd,
                timezone = timezone
            )
        }
}
