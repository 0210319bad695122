/*
 * Carries the request body, the default reminder interval and optional calendar filters into event
 * creation.
 */
package com.cyrivik.events.edit.usecases

import com.cyrivik.calendar.model.Filter
import com.cyrivik.events.edit.data.model.EventBodyApiModel

data class CreateEventUseCaseInput (
  val reqBody: EventBodyApiModel?,
  val reminderFireInterval: Int,
  val calendarFilters: List<Filter>?
)
