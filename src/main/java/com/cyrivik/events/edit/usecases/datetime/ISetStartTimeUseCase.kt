package com.cyrivik.events.edit.usecases.datetime

import com.cyrivik.events.edit.data.model.SetStartTimeResult
import org.joda.time.DateTime

/**
 * Applies a picked start hour and minute. The result is a SetStartTimeResult that can
 * carry an adjusted pair.
 */
interface ISetStartTimeUseCase {
    suspend fun execute(
        originalStartDateTime: DateTime?,
        originalEndDateTime: DateTime?,

        hour: Int,
        minute: Int,
    ): SetStartTimeResult
}
