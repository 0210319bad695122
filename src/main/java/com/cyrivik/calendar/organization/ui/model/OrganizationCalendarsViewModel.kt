package com.cyrivik.calendar.organization.ui.model

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.paging.LivePagedListBuilder
import androidx.paging.PagedList
import com.cyrivik.calendar.OrganizationCalendarsPagingCallback
import com.cyrivik.calendar.PAGE_SIZE
import com.cyrivik.calendar.model.db.Calendar
import com.cyrivik.calendar.organization.ui.OrganizationsCalendarContracts
import com.cyrivik.common.dependencies.calendarRepository
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class OrganizationCalendarsViewModel(application: Application) :
    AndroidViewModel(application),
    OrganizationsCalendarContracts.Model {

    /**
     * This is the job for all coroutines started by this ViewModel.
     *
     * Cancelling this job will cancel all coroutines started by this ViewModel.
     */
    private val viewModelJob = Job()

    /**
     * This is the main scope for all coroutines launched by this ViewModel.
     *
     * Since we pass viewModelJob, you can cancel all coroutines launched by uiScope by calling
     * viewModelJob.cancel()
     */
    private val uiScope = CoroutineScope(Dispatchers.Main + viewModelJob)

    override var view: OrganizationsCalendarContracts.View? = null

    override fun initialize(view: OrganizationsCalendarContracts.View, orgId: String) {
        this.view = view
        this.organizationId = orgId

        // The callback is made once and kept, so after a configuration change the view observes
        // the network state of the callback the existing list is tied to.
        if (callback == null) {
            callback = OrganizationCalendarsPagingCallback(organizationId, calendarRepository)
        }

        // Call code again on config change.
        val localModel = pagedList
        // A non-null pagedList means this ViewModel outlived a configuration change, so the
        // existing list is shown again instead of being rebuilt and reloaded.
        if (localModel != null) {
            view.showCalendars(
                data = localModel,
                networkState = callback!!.networkState)
        } else {
            createPageListLiveModel()
        }
    }

    /**
     * Creates the [PagedList] of the organization calendars data.
     */
    override fun createPageListLiveModel() {
        val callback = this.callback
        // Does nothing until initialize has set a callback, so calling this first shows nothing.
        if (callback != null) {
            val factory = calendarRepository.getOrganizationCalendarsDataSource()
            // Pages of 30 rows come from the local source; the boundary callback fetches remote
            // data when the local list runs out.
            pagedList = LivePagedListBuilder<Int, Calendar>(factory, PAGE_SIZE).setBoundaryCallback(callback).build()
            view?.showCalendars(
                data = pagedList!!,
                networkState = callback.networkState)
        }
    }

    /**
     * Refreshes the data and screen.
     */
    override fun refresh() {
        val callback = this.callback
        if (callback != null) {
            // Resetting the callback before invalidating makes the reloaded list page from the
            // start again.
            uiScope.launch {
                callback.reset()
                calendarRepository.invalidateOrgCalendars()
            }
        }
    }

    override fun onCleared() {
        // Cancels any refresh still running and drops the view, so a destroyed screen is not kept
        // in memory or updated.
        viewModelJob.cancel()
        view = null
    }

    private lateinit var organizationId: String
    private var pagedList : LiveData<PagedList<Calendar>>? = null
    private var callback: OrganizationCalendarsPagingCallback? = null
}
