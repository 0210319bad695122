/*
 * Carries a Joda DateTime together with the DateTimeZone it belongs to.
 */
package com.cyrivik.events.edit.data.model

import org.joda.time.DateTime
import org.joda.time.DateTimeZone

data class SetTimezoneResult(
    val resultDateTime: DateTime,
    val timezone: DateTimeZone
)
