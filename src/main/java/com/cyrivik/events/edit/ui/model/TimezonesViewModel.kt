/*
 * Supplies the data for a timezone picker. initialise stores the view and the starting zone. Each
 * query builds a flat list on the IO dispatcher and hands it to the view. setSelected updates the
 * shared selectedTimezone observable. Queries take turns through a mutex. Once recent zones have
 * been loaded, they are reused as a cached section. onCleared detaches the view and cancels every
 * coroutine started from uiScope.
 */
package com.cyrivik.events.edit.ui.model

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import com.cyrivik.R
import com.cyrivik.common.dependencies.userRepository
import com.cyrivik.common.utils.StrictObservableField
import com.cyrivik.common.utils.getString
import com.cyrivik.events.edit.ui.TimezoneContract
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext
import org.joda.time.DateTimeZone
import timber.log.Timber

class TimezonesViewModel(app: Application) : AndroidViewModel(app), TimezoneContract.Model {

    private var view : TimezoneContract.View? = null

    //region class variables
    private val viewModelJob = Job()
    /**
     * Coroutines launched here start on the main thread, and cancelling viewModelJob stops all of
     * them together.
     */
    private val uiScope = CoroutineScope(Dispatchers.Main + viewModelJob)

    private val isLoading = StrictObservableField(false)

    override var selectedTimezone : TimezoneObservable = TimezoneObservable()

    /**
     * This list mixes two kinds of entry: String entries are section headers and DateTimeZone
     * entries are selectable zones.
     */
    override var timezoneList : MutableList<Any> = ArrayList()

    /**
     * Holds the header plus the recent zones. It stays empty when the repository returns none, so
     * the load is tried again on every query.
     */
    private var recents : MutableList<Any> = ArrayList()

    /**
     * Makes overlapping queries run one at a time, so their writes to recents and timezoneList
     * don't interleave.
     */
    private val queryMutex = Mutex()
    //endregion

    //region getters
    override fun isLoading(): StrictObservableField<Boolean> {
        return isLoading
    }
    //endregion

    //region public functions
    override fun initialise(view: TimezoneContract.View, timezone: DateTimeZone) {
        this.view = view
        selectedTimezone.zone = timezone
    }

    override fun query(queryString: String) {
        uiScope.launch{
            try {
                queryMutex.withLock { withContext(Dispatchers.IO) {
                    // Recent timezones are loaded once and reused for later queries
                    if(recents.isEmpty()) {
                        val userRepository = userRepository
                        val recentTimezones =
                            userRepository.getRecentTimezones().recentTimezones?.map { DateTimeZone.forID(it?.name) }
                                ?: emptyList()
                        if (recentTimezones.isNotEmpty()) {
                            recents.add(getString(R.string.recents))
                            recents.addAll(recentTimezones)
                        }
                    }
                    // Assigns a new list instead of clearing the old one, so the list already
                    // passed to the view is never changed.
                    timezoneList = ArrayList()
                    timezoneList.addAll(recents)
                    timezoneList.add(getString(R.string.timezones))
                    // Keeps one zone per resolved id, so available IDs that resolve to the same
                    // zone appear only once.
                    val timezones = DateTimeZone.getAvailableIDs().map{DateTimeZone.forID(it)}.distinctBy {
                        it.id
                    }
                    timezoneList.addAll(timezones.filter {
                        // Matches a substring, ignoring case; for example, "lon" matches
                        // "Europe/London". The recents section is never filtered.
                        queryString.isEmpty() || it.id.contains(queryString, true)
                    })
                }
                // Runs back on the main thread while the mutex is still held.
                view?.showTimezones(timezoneList)
                }
            }catch (e: Exception) {
                // Errors are only logged, and the view keeps its previous list.
                handleException(e)
            }
        }
    }

    override fun setSelected(timezone: DateTimeZone) {
        selectedTimezone.zone = timezone
    }

    override fun onCleared() {
        view = null
        viewModelJob.cancel()
    }
    //endregion

    //region error-handling
    fun handleException(ex: Exception) {
        Timber.w(ex, "There was an issue in timezones screen!")
    }
    //endregion
}
