/*
 * Resolves the initial start or end DateTime for an optional event day.
 */
package com.cyrivik.events.edit.usecases.datetime

import com.cyrivik.events.ui.EventDay
import org.joda.time.DateTime

interface IGetInitialDateTimeUseCase {
    fun execute(
        eventDay: EventDay?,
        initialType: InitialDateTimeType,
    ): DateTime
}
