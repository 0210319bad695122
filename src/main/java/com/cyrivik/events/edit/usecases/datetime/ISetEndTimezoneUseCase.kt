package com.cyrivik.events.edit.usecases.datetime

import com.cyrivik.events.edit.data.model.SetTimezoneResult
import org.joda.time.DateTime
import org.joda.time.DateTimeZone

/**
 * Applies a new end timezone, which may be null, to the current start and end. The result comes
 * back as a SetTimezoneResult.
 */
interface ISetEndTimezoneUseCase {
    suspend fun execute(
        originalStartDateTime: DateTime?,
        originalEndDateTime: DateTime?,

        newTimezone: DateTimeZone?,
    ): SetTimezoneResult
}
