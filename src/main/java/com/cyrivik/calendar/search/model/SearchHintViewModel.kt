/*
 * Serves search hints to a screen. The view registers through initialize, then each query runs the
 * hint use case in a coroutine on the main thread. Results or an error message are handed back to
 * that view. When the view model is cleared, the view reference is dropped and the shared job is
 * cancelled together.
 */
package com.cyrivik.calendar.search.model

import android.app.Application
import androidx.databinding.ObservableField
import androidx.lifecycle.AndroidViewModel
import com.cyrivik.auth.SessionManager
import com.cyrivik.calendar.search.MessageTypes
import com.cyrivik.calendar.search.SearchHintContract
import com.cyrivik.calendar.search.SearchHintUseCase
import com.cyrivik.calendar.search.SearchType
import com.cyrivik.common.BaseApp
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import java.net.UnknownHostException
import timber.log.Timber

class SearchHintViewModel(app: Application) : AndroidViewModel(app), SearchHintContract.Model {
    private var view: SearchHintContract.View? = null

    private val searchHintUseCase = SearchHintUseCase((app as BaseApp).database.searchHintsDao())

    private val viewModelJob = Job()
    /**
     * The main dispatcher makes view callbacks run on the UI thread, and tying every launch to
     * viewModelJob lets onCleared cancel them all.
     */
    private val uiScope = CoroutineScope(Dispatchers.Main + viewModelJob)

    /**
     * A session with no account user id counts as a guest.
     */
    private val isGuest = SessionManager.getInstance(getApplication()).let {
        it.accountUserId == null
    }

    /**
     * Guests start with calendar search only, and signed-in users start with all types.
     */
    val searchType = ObservableField<SearchType>(if (isGuest) SearchType.Calendars else SearchType.All)

    override fun initialize(view: SearchHintContract.View) {
        this.view = view
    }

    /**
     * If initialize has not been called, view is null, so the results and error messages are
     * silently dropped.
     */
    override fun query(query: String) {
        uiScope.launch {
            try {
                val data = searchHintUseCase.execute(query)
                view?.showResults(data)
            } catch (e: Exception) {
                handleError(e)
            }
        }
    }

    /**
     * Only an unknown-host error reaches the user, as a network message; any other failure is just
     * logged.
     */
    private val handleError: ((Throwable) -> Unit) = {
        if (it is UnknownHostException) {
            view?.showSnackbarMessage(MessageTypes.NetworkError)
        } else {
            Timber.d(it, "Failed searching!")
        }
    }

    /**
     * Nulling view releases the screen, and cancelling the job stops queries that are still
     * running.
     */
    override fun onCleared() {
        view = null
        viewModelJob.cancel()
    }
}
