/*
 * Reinterprets an event's start in another time zone while keeping its wall-clock fields. A null
 * zone falls back to Joda's default zone; the end is left unchanged, and the result pairs the new
 * start with the zone used.
 */
package com.cyrivik.events.edit.usecases.datetime

import com.cyrivik.events.edit.data.model.SetTimezoneResult

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

import org.joda.time.DateTime
import org.joda.time.DateTimeZone

class SetStartTimezoneUseCase: ISetStartTimezoneUseCase{

    override suspend fun execute(
        originalStartDateTime: DateTime?,
        originalEndDateTime: DateTime?,
        newTimezone: DateTimeZone?
    ): SetTimezoneResult = withContext(Dispatchers.IO) {
        if (originalStartDateTime == null) throw InvalidDateTimeInput()
        if (originalEndDateTime == null) throw InvalidDateTimeInput()

        val newTimezoneOrDefault = newTimezone ?: DateTimeZone.getDefault()

        //Update timezone
        val newStartDate = originalStartDateTime.withZoneRetainFields(newTimezoneOrDefault)

        //Start date can't be after end date
        if (newStartDate.isAfter(originalEndDateTime.toInstant()) || newStartDate.isEqual(originalEndDateTime.toInstant())  ) {
            // Keeping the fields shifts the instant: 10:00 UTC moved to UTC-2 becomes 12:00 UTC,
            // which is past an 11:00 UTC end.
            throw StartDateAfterEndDateError()
        }

        return@withContext SetTimezoneResult(
                resultDateTime = newStartDate,
                timezone = newTimezoneOrDefault
        )
    }
}
