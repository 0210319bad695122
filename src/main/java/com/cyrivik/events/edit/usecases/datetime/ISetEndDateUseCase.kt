/*
 * Suspending step that applies a picked year, month and day to the end, possibly returning null.
 */
package com.cyrivik.events.edit.usecases.datetime

import org.joda.time.DateTime

interface ISetEndDateUseCase {
    suspend fun execute(
        originalStartDateTime: DateTime?,
        originalEndDateTime: DateTime?,

        year: Int,
        monthofYear: Int,
        day: Int,
    ): DateTime?
}
