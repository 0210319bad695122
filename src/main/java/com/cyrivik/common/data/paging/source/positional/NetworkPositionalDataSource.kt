/*
 * Fetches pages through a Retrofit call and converts each API item with toDbModel. It hands the
 * converted list to the paging callback, then writes the same list to the database on the disk
 * executor. Progress is published as LOADING, LOADED or an error on two LiveData values:
 * initialLoad follows only the first page, while networkState follows every request. A failed
 * request leaves a retry action that retryAllFailed runs later on the network executor.
 */
package com.cyrivik.common.data.paging.source.positional

import androidx.lifecycle.MutableLiveData
import androidx.paging.PositionalDataSource

import com.cyrivik.common.AppExecutors
import com.cyrivik.common.data.model.DbModelTransformable
import com.cyrivik.common.data.paging.helper.NetworkState

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class NetworkPositionalDataSource<ApiItemType: DbModelTransformable<DbItemType>, DbItemType>(
    private val executors: AppExecutors,
    private val loadApiCall: (position: Int, loadSize: Int) -> Call<List<ApiItemType>>,
    private val insertToDb: (data: List<DbItemType>) -> Unit
) : PositionalDataSource<DbItemType>() {

    /**
     * Most failure handlers store an empty lambda here, so running it only clears the slot; a
     * failed initial request stores a reload of that request.
     */
    private var retry: (() -> Any?)? = null

    /**
     * Posted only by loadInitialRange, so observers can tell a first-page failure apart from a
     * failure on a later page.
     */
    val initialLoad = MutableLiveData<NetworkState>()
    val networkState = MutableLiveData<NetworkState>()

    /**
     * The slot is read and cleared before the action is queued, so two quick calls run a stored
     * retry at most once.
     */
    fun retryAllFailed() {
        val prevRetry = retry
        retry = null
        prevRetry?.let {
            executors.networkIO().execute {
                it()
            }
        }
    }

    override fun loadInitial(params: LoadInitialParams, callback: LoadInitialCallback<DbItemType>) {
        // The total is not known before the first request, so Int.MAX_VALUE is passed as the count
        // when the position and size are computed.
        val position = computeInitialLoadPosition(params, Int.MAX_VALUE)
        val loadSize = computeInitialLoadSize(params, position, Int.MAX_VALUE)
        loadInitialRange(position, loadSize, Int.MAX_VALUE, callback)
    }

    override fun loadRange(params: LoadRangeParams, callback: LoadRangeCallback<DbItemType>) {
        loadRangeAfter(params, callback)
    }

    private fun loadInitialRange(position: Int, loadSize: Int, totalCount: Int, callback: LoadInitialCallback<DbItemType>) {
        networkState.postValue(NetworkState.LOADING)
        initialLoad.postValue(NetworkState.LOADING)

        loadApiCall(position, loadSize).enqueue(object: Callback<List<ApiItemType>> {

            override fun onFailure(call: Call<List<ApiItemType>>, t: Throwable) {
                // On a failure here initialLoad reports the error and retry reloads the same range.
                retry = { loadInitialRange(position, loadSize, totalCount, callback) }

                val state = NetworkState.error(t.message ?: "unknown err")
                networkState.postValue(state)
                initialLoad.postValue(state)
            }

            override fun onResponse(call: Call<List<ApiItemType>>, response: Response<List<ApiItemType>>) {

                if (response.isSuccessful) {
                    val list = response.body()?. map{ it.toDbModel() } ?: emptyList()
                    // An empty body is placed at 0, so an empty result reports an empty list at
                    // the start.
                    val start = if (list.isEmpty()) 0 else position
                    // A short page fixes the size: loadSize 30 at position 0 with 12 items gives
                    // count 12. A full page keeps the count at Int.MAX_VALUE, so further ranges
                    // are still requested.
                    val count = if (list.size < loadSize) start + list.size else totalCount
                    callback.onResult(list, start, count)

                    // A success drops any pending retry, since nothing remains to reload.
                    retry = null
                    initialLoad.postValue(NetworkState.LOADED)
                    networkState.postValue(NetworkState.LOADED)
                    // The database write runs only after the callback has the list, so paging does
                    // not wait for the insert.
                    executors.diskIO().execute { insertToDb(list) }
                }
                else {
                    retry = { loadInitialRange(position, loadSize, totalCount, callback) }
                    val state = NetworkState.error("error code: ${response.code()}")
                    networkState.postValue(state)
                    initialLoad.postValue(state)
                }
            }
        })
    }

    /**
     * Requests exactly the start and size that paging asked for. Only networkState is updated
     * here, never initialLoad.
     */
    private fun loadRangeAfter(params: LoadRangeParams, callback: LoadRangeCallback<DbItemType>) {
        networkState.postValue(NetworkState.LOADING)

        loadApiCall(params.startPosition, params.loadSize).enqueue(object :
            Callback<List<ApiItemType>> {

            override fun onFailure(call: Call<List<ApiItemType>>, t: Throwable) {
                retry = {}

                networkState.postValue(
                    NetworkState.error(t.message ?: "unknown err")
                )
            }

            override fun onResponse(call: Call<List<ApiItemType>>, response: Response<List<ApiItemType>>) {


                if (response.isSuccessful) {
                    // A missing body becomes an empty list, which paging receives as a range with
                    // no items.
                    val list = response.body()?.map { it.toDbModel() } ?: emptyList()
                    callback.onResult(list)

                    retry = null
                    networkState.postValue(NetworkState.LOADED)
                    executors.diskIO().execute { insertToDb(list) }
                }
                else {
                    retry = {}
                    val state = NetworkState.error("error code: ${response.code()}")
                    networkState.postValue(state)
                }
            }
        })
    }

}
