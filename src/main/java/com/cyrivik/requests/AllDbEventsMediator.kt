package com.cyrivik.requests

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations
import com.cyrivik.common.dependencies.eventRepository
import com.cyrivik.common.utils.toDateTime
import com.cyrivik.common.utils.toISO8601UTC
import com.cyrivik.events.model.db.DetailedEvent

/**
 * Loads stored events from today onward, growing the requested page size instead of fetching
 * separate pages.
 */
class AllDbEventsMediator {

    private val todayIso: String // Class-level field for today's date

    private val loadInitialEventsTrigger = MutableLiveData<Pair<String, Int>?>()

    val eventsResult: LiveData<List<DetailedEvent>>

    init {
        // Get today's date as an ISO 8601 string
        val today = System.currentTimeMillis().toDateTime().withTimeAtStartOfDay()
        // Fixed at construction, so a mediator kept past midnight still filters from the earlier
        // day.
        todayIso = today.toISO8601UTC()

        // Use Transformations.switchMap to react to the trigger
        val result = Transformations.switchMap(loadInitialEventsTrigger) { params ->
            params?.let {
                // A new repository query replaces the previous one each time the trigger changes;
                // a null trigger yields no source.
                eventRepository.getAllDbEventsList(
                    it.first,
                    todayIso,
                    it.second
                )
            }
        }

        eventsResult = result
    }

    /**
     * Resets the size to the initial page, dropping any size grown by earlier next-page calls.
     */
    fun triggerLoadInitial(filter: String) {
        // Initial load with the initial page size
        loadInitialEventsTrigger.value = Pair(filter, INITIAL_PAGE_SIZE)
    }

    /**
     * Does nothing until triggerLoadInitial has set a filter.
     */
    fun triggerLoadNextPage() {
        val currentParams = loadInitialEventsTrigger.value
        currentParams?.let {
            // Increase the page size for the next load
            val newPageSize = (loadInitialEventsTrigger.value?.second
                ?: INITIAL_PAGE_SIZE) + PAGE_SIZE
            // Each call re-queries with a larger limit, e.g. 10, then 60, then 110.
            loadInitialEventsTrigger.value = Pair(it.first, newPageSize)
        }
    }

    companion object {
        private const val INITIAL_PAGE_SIZE = 10
        private const val PAGE_SIZE = 50
    }
}
