/*
 * Returns the zone's name key in effect right now, which can differ between standard and daylight
 * time.
 */
package com.cyrivik.events.formatter

import org.joda.time.DateTimeUtils
import org.joda.time.DateTimeZone

class TimezoneShortName {
    companion object {
        operator fun invoke(tz: DateTimeZone): String {
            return tz.getNameKey(DateTimeUtils.currentTimeMillis())
        }
    }
}
