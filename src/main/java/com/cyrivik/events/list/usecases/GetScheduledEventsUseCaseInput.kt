package com.cyrivik.events.list.usecases

import com.cyrivik.events.model.db.DetailedEvent

/**
 * The events of one page of a schedule, as loaded with [filter]. A null calendar id is the
 * schedule across all calendars.
 */
data class GetScheduledEventsUseCaseInput(
    val calendarId: String?,
    val filter: String,
    val events: List<DetailedEvent?>
)
