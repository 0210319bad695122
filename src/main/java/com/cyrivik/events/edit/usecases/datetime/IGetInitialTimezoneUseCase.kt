/*
 * Maps an optional timezone id to a Joda DateTimeZone.
 */
package com.cyrivik.events.edit.usecases.datetime

import org.joda.time.DateTimeZone

interface IGetInitialTimezoneUseCase {
    fun execute(
        timezone: String?
    ): DateTimeZone
}
