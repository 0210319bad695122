package com.cyrivik.common.data.resource

import androidx.annotation.MainThread
import androidx.annotation.NonNull
import androidx.annotation.WorkerThread
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import com.cyrivik.common.AppExecutors
import retrofit2.Response

/**
 * Helper class to return a combo of network and database request for a [LiveData]
 * results are cached and persisted in DB
 */
abstract class NetworkBoundDatabaseResource<ResultType, RequestType> @MainThread constructor(
    private val appExecutors: AppExecutors?
) {
    /**
     * All emissions carry refreshLambda, so an observer can restart the full database-then-network
     * cycle from any state.
     */
    private val result: MediatorLiveData<Resource<ResultType>> = MediatorLiveData()

    /** Holds a lambda that when invoked re-fetches the data from the network and data sources */
    private val refreshLambda: (() -> Unit) = {
        initialFetch()
    }

    init {
        initialFetch()
    }

    internal fun setValue(newValue: Resource<ResultType>) {
        if (result.value != newValue) {
            result.value = newValue
        }
    }

    private fun initialFetch() {
        // Must run on the main thread, since the constructor calls this and it sets the mediator
        // value directly.
        result.value = Resource.loading(null, refresh = refreshLambda)
        val dbSource = loadFromDb()
        result.addSource(dbSource) {
            // Only the first database value decides whether to fetch; the source is re-added below
            // for later updates.
            result.removeSource(dbSource)
            if (shouldFetch(it)) {
                fetchFromNetwork(dbSource)
            } else {
                result.addSource(dbSource) {
                    setValue(Resource.success(it, refreshLambda))
                }
            }
        }
    }

    /**
     * The database source stays attached during the call, so cached rows appear as loading data
     * until the response arrives.
     */
    internal fun fetchFromNetwork(dbSource: LiveData<ResultType>) {
        // we re-attach dbSource as a new source
        // it will dispatch its latest value quickly
        result.addSource(
            dbSource
        ) { newData ->
            setValue(
                Resource.loading(
                    newData,
                    refresh = refreshLambda
                )
            )
        }
        // With a null appExecutors no call is made and the result stays in the loading state with
        // cached data.
        appExecutors?.networkIO()
            ?.execute {
                val apiResponse: LiveData<Response<RequestType>> = createCall()
                appExecutors.mainThread().execute {
                    result.addSource(apiResponse) { response ->
                        result.removeSource(apiResponse)
                        // Both sources are dropped before saving so stale database values cannot
                        // overwrite the final state.
                        result.removeSource(dbSource)
                        when {
                            // A null response throws here rather than being treated as a failure.
                            response?.isSuccessful ?: throw NullPointerException() -> {
                                appExecutors.diskIO().execute {
                                    // Saving runs on the disk thread; the fresh query below is
                                    // started only after the save returns.
                                    saveCallResult(
                                        processResponse(
                                            response
                                        )
                                    )
                                    appExecutors.mainThread().execute {
                                        // we specially request a new live data,
                                        // otherwise we will get
                                        // immediately last cached value,
                                        // which may not be updated with latest results received
                                        // from network.
                                        result.addSource(loadFromDb()) {
                                            // An empty database after a successful save is
                                            // reported as an error, not as a success with no data.
                                            if (it == null) {
                                                setValue(
                                                    Resource.error(
                                                        DATA_NOT_FOUND,
                                                        null,
                                                        refreshLambda
                                                    )
                                                )
                                            } else {
                                                setValue(
                                                    Resource.success(
                                                        it,
                                                        refreshLambda
                                                    )
                                                )
                                            }
                                        }
                                    }
                                }
                            }
                            else -> {
                                onFetchFailed()

                                // On failure the cached database data is still delivered, wrapped
                                // in an error with the response message.
                                result.addSource(dbSource) {
                                    setValue(
                                        Resource.error(
                                            response!!.message(),
                                            it,
                                            refreshLambda
                                        )
                                    )
                                }
                            }
                        }
                    }
                }
            }
    }

    fun asLiveData(): LiveData<Resource<ResultType>> {
        return result
    }

    /** fires upon receiving an error from the api call **/
    protected open fun onFetchFailed() {
        // noop by default
    }

    // Called to save the result of the API response into the database.
    @WorkerThread
    protected abstract fun saveCallResult(processedResponse: RequestType?)

    // Called with the data in the database to decide whether to fetch
    // potentially updated data from the network.
    @MainThread
    protected abstract fun shouldFetch(data: ResultType?): Boolean

    /**
     * Extracts the body of the API response; called on the disk IO thread
     */
    @WorkerThread
    protected fun processResponse(response: Response<RequestType>): RequestType? {
        // Returns null when the response has no body, and saveCallResult must handle that.
        return response.body()
    }

    // Called to get the db data.
    protected abstract fun loadFromDb(): LiveData<ResultType>

    // Called to create the API call.
    @MainThread
    @NonNull
    protected abstract fun createCall(): LiveData<Response<RequestType>>
}
