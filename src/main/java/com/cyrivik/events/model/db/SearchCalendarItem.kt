/*
 * Pairs a search query with a calendar whose columns Room reads from the same result row.
 */
package com.cyrivik.events.model.db

import androidx.room.Embedded
import com.cyrivik.calendar.model.db.Calendar

data class SearchCalendarItem(
        val query: String,
        @Embedded val calendar: Calendar
)
