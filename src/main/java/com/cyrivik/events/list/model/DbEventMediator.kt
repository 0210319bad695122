/*
 * Serves stored events for one calendar and filter, starting from today, as LiveData over a window
 * that grows with each page request. Each trigger call replaces the Triple of calendar id, filter
 * and row limit held in loadInitialEventsTrigger. switchMap then points eventsResult at a fresh
 * repository query for the new Triple. Call triggerLoadInitial first; triggerLoadNextPage then
 * raises the limit by PAGE_SIZE.
 */
package com.cyrivik.events.list.model

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations
import com.cyrivik.common.dependencies.eventRepository
import com.cyrivik.common.utils.toDateTime
import com.cyrivik.common.utils.toISO8601UTC
import com.cyrivik.events.model.db.DetailedEvent
import kotlin.Pair
import kotlin.Triple

class DbEventMediator {
    companion object {
        private const val INITIAL_PAGE_SIZE = 10
        private const val PAGE_SIZE = 50
    }
    // Start of the current day as an ISO 8601 UTC string.
    private val todayIso = System.currentTimeMillis().toDateTime().withTimeAtStartOfDay().toISO8601UTC()

    private val loadInitialEventsTrigger = MutableLiveData<Triple<String, String, Int>>()
    val eventsResult: LiveData<List<DetailedEvent>> = Transformations.switchMap(loadInitialEventsTrigger) {
        // An empty calendar id yields null, so switchMap detaches the previous query and no list
        // is emitted for it.
        if (it.first.isNotEmpty()) {
            eventRepository.getDbEventsList(it.first, it.second, todayIso, it.third)
        } else {
            null
        }
    }

    fun triggerLoadInitial(pair: Pair<String, String>) {
        // Resets the limit to INITIAL_PAGE_SIZE, so a new calendar or filter starts again from the
        // first 10 rows.
        loadInitialEventsTrigger.value = Triple(pair.first, pair.second, INITIAL_PAGE_SIZE)
    }

    /**
     * Does nothing until triggerLoadInitial has set both the calendar id and the filter.
     */
    fun triggerLoadNextPage() {
        val calendarId = loadInitialEventsTrigger.value?.first
        val filter = loadInitialEventsTrigger.value?.second
        if (calendarId != null && filter != null) {
            // The limit grows from 10 to 60, then to 110, and so on, and each step re-runs the
            // query with the larger limit.
            loadInitialEventsTrigger.value =
                    Triple(
                            calendarId,
                            filter,
                            (loadInitialEventsTrigger.value?.third ?: INITIAL_PAGE_SIZE)
                                .plus(PAGE_SIZE)
                    )
        }
    }
}
