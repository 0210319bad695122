/*
 * Backs the followed-calendars list screen: it pages followed calendars from the repository,
 * reports sync progress as a NetworkState and exposes the banner URL and visibility. refresh only
 * enqueues MyCalendarsSyncWorker, and networkState follows the WorkManager work infos of the
 * unique work named MY_CALENDARS_SYNC_WORKER through WorkerNetworkStateObserver. The banner
 * preference is written in uiScope, whose job is cancelled in onCleared.
 */
package com.cyrivik.calendar.followed.ui.model

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.ViewModel
import androidx.paging.LivePagedListBuilder
import androidx.paging.PagedList
import androidx.work.WorkManager

import com.cyrivik.calendar.MyCalendarsSyncWorker
import com.cyrivik.calendar.model.db.Calendar
import com.cyrivik.common.data.paging.helper.NetworkState
import com.cyrivik.common.dependencies.calendarRepository
import com.cyrivik.common.dependencies.sharedPreferencesRepository
import com.cyrivik.common.dependencies.userRepository
import com.cyrivik.common.worker.WorkerNetworkStateObserver
import com.cyrivik.main.usecases.BannerVisibilityPreferenceUseCase
import com.cyrivik.main.usecases.GetBannerUrlUseCase
import com.cyrivik.main.usecases.GetUserIdUseCase

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

import timber.log.Timber

class CommunityListViewModel : ViewModel() {

    /**
     * Parent of every coroutine launched in uiScope, so cancelling it in onCleared stops pending
     * banner writes.
     */
    private val viewModelJob = Job()
    private val uiScope = CoroutineScope(Dispatchers.Main + viewModelJob)

    private val bannerVisibilityPreferenceUseCase =
        BannerVisibilityPreferenceUseCase(sharedPreferencesRepository)
    private val getBannerUrlUseCase = GetBannerUrlUseCase(userRepository)
    private val getUserIdUseCase = GetUserIdUseCase(userRepository)

    val networkState = setupNetworkStateLiveData()
    val pagedList = setupPagedListLiveData()

    /**
     * Suspends, so the caller must supply its own coroutine; the label is just the user id.
     */
    suspend fun getAnalyticsLabel() = getUserIdUseCase.execute()

    fun refresh() {
        Timber.i("WORKEY: refresh my calendars")
        MyCalendarsSyncWorker.enqueue()
    }

    /**
     * Runs during construction, because pagedList is initialised by this call.
     */
    private fun setupPagedListLiveData(): LiveData<PagedList<Calendar>> {
        val dataSourceFactory = calendarRepository.getFollowedCalendarsDataSource()

        // Pages are loaded 30 items at a time from the repository's data source factory.
        return LivePagedListBuilder(dataSourceFactory, 30)
            .build()
    }

    /**
     * Read once at construction; it must stay declared below getBannerUrlUseCase, since property
     * initialisers run in order and the use case would not exist yet.
     */
    val bannerGoToUrl: String = getBannerUrlUseCase.execute()
    /**
     * Re-reads the preference on every access instead of caching it.
     */
    val isBannerVisible get() = bannerVisibilityPreferenceUseCase.getValue()
    fun onCloseBannerClick() {
        uiScope.launch {
            bannerVisibilityPreferenceUseCase.setValue(false)
        }
    }

    override fun onCleared() {
        viewModelJob.cancel()
    }

    /**
     * The mediator only forwards values that WorkerNetworkStateObserver posts into it for each
     * change in the unique work's infos.
     */
    private fun setupNetworkStateLiveData(): LiveData<NetworkState> {
        val networkState = MediatorLiveData<NetworkState>()
        networkState.addSource(
            WorkManager.getInstance()
                .getWorkInfosForUniqueWorkLiveData(
                    "MY_CALENDARS_SYNC_WORKER"
                ),
            WorkerNetworkStateObserver(
                networkState
            )
        )
        return networkState
    }
}
