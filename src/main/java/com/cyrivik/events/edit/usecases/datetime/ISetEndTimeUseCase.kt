/*
 * Suspending step that applies a picked hour and minute to the end, possibly returning null.
 */
package com.cyrivik.events.edit.usecases.datetime

import org.joda.time.DateTime

interface ISetEndTimeUseCase {
    suspend fun execute(
        originalStartDateTime: DateTime?,
        originalEndDateTime: DateTime?,

        hour: Int,
        minute: Int,
    ): DateTime?
}
