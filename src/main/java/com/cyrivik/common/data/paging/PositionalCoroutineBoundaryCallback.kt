package com.cyrivik.common.data.paging

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.paging.PagedList

import com.cyrivik.common.data.paging.helper.NetworkState

import java.util.concurrent.CancellationException

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

import timber.log.Timber

/**
 * Implementation of the PagedList.BoundaryCallback which is resuming the initial loading and loading more data
 * from the last position, running in Coroutines.
 *
 * Use [getInitialPage()] and [getPage(position)]
 * to implement loading data, add data to your room table
 * and return what position the last successful page had! Initialize position to zero.
 *
 * It can load the [PagedList] with pages of items properly. It
 * does this by requesting a page with item position of the last item via [getPage(itemPosition)].
 * The number of items returned by [getPage()] is added to the current position, which is used
 * for the next request.
 *
 * To get a "invalidation window" set [shouldRequestPage()] to false, which
 * gives you the control to make a next api request step or load from db again.
 * Call [reset()] to restart looking for new data from the first page.
 */
abstract class PositionalCoroutineBoundaryCallback<T : Any>(val pageSize: Int) :
    PagedList.BoundaryCallback<T>() {

    /**
     * Keeps the current Position to request the next page
     */
    var position: Int = 0
        /**
         * Only changed here by the result of getInitialPage, by adding getPage's count, or through
         * reset.
         */
        private set

    /**
     * Exposed read-only; the loaders cast it back to MutableLiveData and set value on the main
     * dispatcher.
     */
    val networkState: LiveData<NetworkState> = MutableLiveData()

    private var zeroJob: Job? = null
    private var afterJob: Job? = null

    /**
     * Coroutine Scope to use when loading next data
     */
    private val parentJob = Job()
    /**
     * Main dispatcher keeps every networkState.value write on the main thread. parentJob is the
     * parent of every load, so cancel() stops all of them at once.
     */
    private val callbackScope = CoroutineScope(Dispatchers.Main.plus(parentJob))


    override fun onItemAtFrontLoaded(itemAtFront: T) {
        // ignored, since we only ever append to what's in the DB
    }

    override fun onZeroItemsLoaded() {
        // Only one initial load runs at a time, so a stale one cannot overwrite position after a
        // newer one.
        zeroJob?.cancel()
        (networkState as MutableLiveData<NetworkState>).apply {
            zeroJob = callbackScope.launch {
                try {
                    value = NetworkState.LOADING
                    // get initial data Stuff
                    position = getInitialPage(pageSize)
                    value = NetworkState.LOADED
                } catch (e: Exception) {
                    // A cancelled load reports nothing, so networkState can stay at LOADING after
                    // cancel.
                    if (e is CancellationException) {
                        //do nothing here
                    } else {
                        value = NetworkState.error("Failed loading items from 0! ${e.message}")
                        Timber.e(e, "Failed loading items from 0!")
                    }
                }
            }
        }
    }

    override fun onItemAtEndLoaded(itemAtEnd: T) {
        // When this returns false, no request is made and position stays the same.
        if (shouldRequestPage()) {
            afterJob?.cancel()
            (networkState as MutableLiveData<NetworkState>).apply {
                afterJob = callbackScope.launch {
                    try {
                        value = NetworkState.LOADING
                        // get items from Position
                        val loaded = getPage(position)
                        // Example: position 20 and getPage returns 20 gives 40 for the next
                        // request. Returning 0 leaves position at 20.
                        position += loaded
                        value = NetworkState.LOADED
                    } catch (e: Exception) {
                        if (e is CancellationException) {
                            //do nothing here
                        } else {
                            value = NetworkState.error("Failed loading items from end! ${e.message}")
                            Timber.e(e, "Failed loading items from end!")
                        }
                    }
                }
            }
        }
    }

    /**
     * To get the first page; returns the position for the next request
     */
    abstract suspend fun getInitialPage(pageSize: Int): Int

    /**
     * Item at position (first item of the loaded items on the end of the pagedList)
     * gets the next page, save it to db
     * and return the number of loaded items
     */
    abstract suspend fun getPage(position: Int): Int

    /**
     * Set to false here or in [getPage(position)]
     * if a external or deferred load off the data from db should be loaded
     * to avoid loading that gets blocked by that
     */
    open fun shouldRequestPage(): Boolean {
        return true
    }


    /**
     * Restart to get data from the given position
     */
    fun reset(toPosition: Int = 0) {
        position = toPosition
    }

    /**
     * Cancel all queue Items
     */
    fun cancel() {
        // Once parentJob is cancelled, later launches in callbackScope are cancelled before they run.
        // After this, reset alone does not resume loading.
        parentJob.cancel()
    }

}
