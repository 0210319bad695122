package com.cyrivik.events.edit.usecases.datetime

import com.cyrivik.events.edit.data.model.SetStartDateResult
import com.cyrivik.recurrence.Recurrence
import org.joda.time.DateTime

/**
 * Applies a picked start date to the current start and end. The optional recurrence defaults to
 * null, and the result comes back as a SetStartDateResult.
 */
interface ISetStartDateUseCase {
    suspend fun execute(
        originalStartDateTime: DateTime?,
        originalEndDateTime: DateTime?,
        year: Int,
        monthOfYear: Int,
        day: Int,
        recurrence: Recurrence? = null,
    ): SetStartDateResult
}
