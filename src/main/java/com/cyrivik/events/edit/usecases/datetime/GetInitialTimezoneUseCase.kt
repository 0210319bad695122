/*
 * Turns a timezone id into a DateTimeZone, using Joda's default zone for null; unknown ids throw.
 */
package com.cyrivik.events.edit.usecases.datetime

import org.joda.time.DateTimeZone

class GetInitialTimezoneUseCase() : IGetInitialTimezoneUseCase {

    override fun execute(timezone: String?): DateTimeZone =
        if (timezone != null) DateTimeZone.forID(timezone)
        else DateTimeZone.getDefault()
}
