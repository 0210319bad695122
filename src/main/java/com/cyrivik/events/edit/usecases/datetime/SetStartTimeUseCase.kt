/*
 * Moves an event's start to a new hour and minute while keeping the event's length, running on the
 * IO dispatcher. A null start or end, or an hour or minute of -1, throws InvalidDateTimeInput
 * before anything is computed.
 */
package com.cyrivik.events.edit.usecases.datetime

import com.cyrivik.common.utils.changeTimeOnly
import com.cyrivik.events.edit.data.model.SetStartTimeResult

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

import org.joda.time.DateTime
import org.joda.time.Duration

class SetStartTimeUseCase: ISetStartTimeUseCase{

    override suspend fun execute(
        originalStartDateTime: DateTime?,
        originalEndDateTime: DateTime?,
        hour: Int,
        minute: Int
    ): SetStartTimeResult = withContext(Dispatchers.IO) {
        if (originalStartDateTime == null) throw InvalidDateTimeInput()
        if (originalEndDateTime == null) throw InvalidDateTimeInput()
        // -1 marks an unset hour or minute
        if (hour == -1 || minute == -1) throw InvalidDateTimeInput()

        //preserve original duration
        val duration = Duration(originalStartDateTime, originalEndDateTime)

        val newStartDate = originalStartDateTime.changeTimeOnly(hour, minute)

        // The end follows the new start by the original gap. For example, a 90-minute event whose
        // new start is 14:15 ends at 15:45.
        val newEndDate = DateTime(newStartDate).plus(duration)

        return@withContext SetStartTimeResult(
            start = newStartDate,
            end = newEndDate
        )
    }
}
