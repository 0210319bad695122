/*
 * Pairs a start and end Joda DateTime; neither may be null.
 */
package com.cyrivik.events.edit.data.model

import org.joda.time.DateTime

data class SetStartTimeResult(val start: DateTime,
                              val end: DateTime)
