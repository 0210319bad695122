/*
 * Holds new start and end DateTimes plus a recurrence that may be null.
 */
package com.cyrivik.events.edit.data.model

import com.cyrivik.recurrence.Recurrence
import org.joda.time.DateTime

data class SetStartDateResult(val start: DateTime,
                              val end: DateTime,
                              val recurrence: Recurrence?)
