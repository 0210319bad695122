/*
 * Bundles a nullable request body, a reminder interval and optional calendar filters as one input.
 */
package com.cyrivik.events.edit.usecases

import com.cyrivik.calendar.model.Filter
import com.cyrivik.events.edit.data.model.EventBodyApiModel

data class SaveEventUseCaseInput(
    val reqBody: EventBodyApiModel?,
    val reminderFireInterval: Int,
    val calendarFilters: List<Filter>?,
)
