/*
 * Builds a paged live list of public calendars from the repository's data source, with a boundary
 * callback that also exposes network state. initialize hands an existing list to the view or
 * builds one first. refresh resets the callback and invalidates the repository's explore calendars
 * inside a main-thread coroutine, and onCleared cancels that coroutine's job and drops the view.
 */
package com.cyrivik.calendar.explore.ui.model

import android.app.Application

import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.paging.LivePagedListBuilder
import androidx.paging.PagedList

import com.cyrivik.calendar.ExploreCalendarsPagingCallback
import com.cyrivik.calendar.PAGE_SIZE
import com.cyrivik.calendar.explore.ui.ExploreListContract
import com.cyrivik.calendar.model.db.Calendar
import com.cyrivik.common.dependencies.calendarRepository

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class ExploreCalendarListViewModel(application: Application) : AndroidViewModel(application),
    ExploreListContract.Model {

    override var view: ExploreListContract.View? = null

    private var pagedList: LiveData<PagedList<Calendar>>? = null

    private val viewModelJob = Job()
    // Scope is cancelled manually in onCleared
    private val uiScope = CoroutineScope(Dispatchers.Main + viewModelJob)

    private val callback = ExploreCalendarsPagingCallback(calendarRepository)

    /**
     * Same object as callback.networkState, which initialize passes directly.
     */
    private val networkState = callback.networkState

    override fun initialize(view: ExploreListContract.View) {
        this.view = view
        // An existing list is reused rather than rebuilt. Otherwise createPageListLiveModel builds
        // one and shows it through the view assigned above.
        pagedList?.run { view.showCalendars(this, callback.networkState) }
            ?: run { createPageListLiveModel() }
    }

    override fun createPageListLiveModel() {
        val data = LivePagedListBuilder(
            calendarRepository.getPublicCalendarsDataSource(),
            PAGE_SIZE
        ).setBoundaryCallback(callback)
            .build()

        // Stored before the view is called so the non-null assertion below holds and later
        // initialize calls reuse this list.
        pagedList = data
        view?.let {
            it.showCalendars(
                pagedList!!,
                networkState
            )
        }
    }

    override fun refresh() {
        uiScope.launch {
            // Both calls run in order within one coroutine on the main dispatcher.
            callback.reset()
            calendarRepository.invalidateExploreCalendars()
        }
    }

    override fun onCleared() {
        viewModelJob.cancel()
        view = null
    }
}
