/*
 * Runs searches for the search screen, reporting progress and emptiness through observable fields
 * and results through the attached view. Each search cancels the running job and launches a new
 * one on a main-thread scope with the current search type and query. initialize attaches the view;
 * onCleared detaches it and cancels the scope.
 */
package com.cyrivik.calendar.search.model

import android.app.Application
import androidx.databinding.ObservableField
import androidx.lifecycle.AndroidViewModel
import com.cyrivik.auth.SessionManager
import com.cyrivik.calendar.search.MessageTypes
import com.cyrivik.calendar.search.SearchResultContract
import com.cyrivik.calendar.search.SearchType
import com.cyrivik.calendar.search.SearchUseCase
import com.cyrivik.common.BaseApp
import com.cyrivik.common.db.AppDatabase
import com.cyrivik.common.dependencies.calendarRepository
import com.cyrivik.common.dependencies.eventRepository
import java.net.UnknownHostException
import kotlinx.coroutines.CompletableJob
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import timber.log.Timber

class SearchViewModel(
        app: Application
) : AndroidViewModel(app), SearchResultContract.Model {
    /**
     * Null until initialize and after onCleared; every use goes through a safe call, so output is
     * dropped while detached.
     */
    private var view: SearchResultContract.View? = null
    private val database: AppDatabase = (app as BaseApp).database
    private val searchUseCase = SearchUseCase(
            eventRepository,
            calendarRepository,
            database.searchHintsDao()
    )

    private val viewModelJob: CompletableJob = Job()
    /**
     * Every launched search is a child of viewModelJob, so cancelling that job in onCleared stops
     * all of them.
     */
    private val uiScope = CoroutineScope(Dispatchers.Main + viewModelJob)

    // Users without an account id can only search calendars
    private val isGuest = SessionManager.getInstance(app).accountUserId == null

    private var queryString = ""

    /**
     * The search currently running, cancelled when a newer one starts.
     */
    private var searchJob: Job? = null

    /**
     * Guests start on Calendars and everyone else on All; the filter bar below is likewise hidden
     * for guests.
     */
    val searchType: ObservableField<SearchType> = ObservableField(
            if (isGuest) SearchType.Calendars else SearchType.All
    )
    val isSearching: ObservableField<Boolean> = ObservableField(false)
    val noResults: ObservableField<Boolean> = ObservableField(false)
    val isFilterBarVisible: ObservableField<Boolean> = ObservableField(!isGuest)

    override fun initialize(view: SearchResultContract.View) {
        this.view = view
    }

    override fun search(query: String) {
        searchJob?.cancel()
        searchJob = uiScope.launch {
            queryString = query
            isSearching.set(true)

            try {
                val result = searchUseCase.execute(Pair(searchType.get() ?: SearchType.All, query))
                // A search cancelled while execute was returning skips publishing, so an older
                // result never replaces a newer one.
                if (isActive) {
                    noResults.set(result.isEmpty())
                    view?.showResults(result)
                }
            } catch (exc: Exception) {
                handleError(exc)
            } finally {
                // Runs on success, error and cancellation; only the newest search turns the spinner off.
                if (searchJob === coroutineContext[Job]) isSearching.set(false)
            }
        }
    }

    /**
     * Only unknown-host failures reach the user, as a network snackbar; any other exception is
     * just logged at debug level.
     */
    private val handleError: (e: Throwable) -> Unit = {
        if (it is UnknownHostException) {
            view?.showSnackbarMessage(MessageTypes.NetworkError)
        } else {
            Timber.d(it, "Failed searching!")
        }
    }

    fun changeSearchType(searchType: SearchType) {
        this.searchType.set(searchType)
        // Reruns the last query under the new type, cancelling any search still in flight.
        search(queryString)
    }

    override fun onCleared() {
        view = null
        viewModelJob.cancel()
    }
}
