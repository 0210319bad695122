/*
 * Pairs a search query with an event day and an optional calendar.
 */
package com.cyrivik.events.model.db

import com.cyrivik.calendar.model.db.Calendar
import com.cyrivik.events.ui.EventDay

data class SearchEventItem(
        val query: String,
        val eventDay: EventDay,
        val calendar: Calendar?
)
