package com.cyrivik.common.data.resource

import androidx.annotation.MainThread
import androidx.annotation.NonNull
import androidx.annotation.WorkerThread
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import com.cyrivik.common.AppExecutors
import retrofit2.Response

/**
 * Fetches a resource from an API call, saves it through [saveCallResult] and publishes the
 * transformed result as [Resource].
 *
 *            ┌───────────┐
 *            │start fetch│
 *            └─────┬─────┘
 *                  │
 *      ┌───────────▼──────────┐
 *      │   create API call    │
 *      └───────────┬──────────┘
 *                  │
 *     ┌────────────▼───────────┐  No   ┌────────────────────┐
 *     │ API call is successful?├──────►│ call onFetchFailed │
 *     └────────────┬───────────┘       └─────────┬──────────┘
 *                  │Yes                          │
 *       ┌──────────▼──────────┐                  │
 *       │  process Response   │                  │
 *       └──────────┬──────────┘                  │
 *          ┌───────▼────────┐                    │
 *          │   saveResult   │                    │
 *          └───────┬────────┘                    │
 *     ┌────────────▼───────────┐                 │
 *     │ transform API object   │                 │
 *     │  into an ui object     │                 │
 *     └────────────┬───────────┘                 │
 *        ┌─────────▼─────────┐        ┌──────────▼────────┐
 *        │   return Success  │        │ return Error with │
 *        └───────────────────┘        │ transformed body  │
 *                                     └───────────────────┘
 */
abstract class NetworkBoundResource<ApiModelType, UiModelType> @MainThread internal constructor(
        private val appExecutors: AppExecutors?,
        private val transformFunction: (ApiModelType?) -> UiModelType?) {

    /**
     * Observers receive Resource values only through this mediator; sources are added and removed
     * on the main thread.
     */
    private val result = MediatorLiveData<Resource<UiModelType>>()

    init {
        // Set before the fetch starts, so the first value an observer sees is LOADING with no
        // data.
        result.value = Resource.loading(null)
        fetchFromNetwork()
    }

    /**
     * Skips the update when the new value equals the current one, so observers are not notified
     * twice for the same status, message and data.
     */
    internal fun setValue(newValue: Resource<UiModelType>?) {
        if (result.value != newValue) {
            result.value = newValue
        }
    }

    private fun fetchFromNetwork() {
        // If appExecutors is null nothing is fetched and the result stays LOADING for good.
        appExecutors?.networkIO()?.execute {
            val apiResponse = createCall()
            appExecutors!!.mainThread().execute {
                // addSource must run on the main thread, which is why the call is created on
                // networkIO and then handed back here.
                result.addSource(apiResponse) { response ->
                    result.removeSource(apiResponse)
                    if (response!!.isSuccessful) {
                        // Saving may touch the database, so it runs on diskIO; publishing the
                        // value then returns to the main thread.
                        appExecutors!!.diskIO().execute {
                            val processedResponse = processResponse(response)
                            saveCallResult(processedResponse)
                            appExecutors!!.mainThread().execute {
                                setValue(Resource.success(transformFunction(processedResponse)))
                            }
                        }
                    } else {
                        onFetchFailed()
                        // On failure nothing is saved, but the error body is still transformed so
                        // the UI can show partial data.
                        setValue(Resource.error(response.message(), transformFunction(response.body())))
                    }
                }
            }
        }
    }

    /**
     * Returns the result as live data.
     */
    fun asLiveData(): LiveData<Resource<UiModelType>> {
        return result
    }

    /**
     * Called when fetch fails.
     */
    internal fun onFetchFailed() {}

    @WorkerThread
    protected fun processResponse(response: Response<ApiModelType>): ApiModelType? {
        return response.body()
    }

    /**
     * Called to save the result of the API response into the database.
     */
    @WorkerThread
    protected abstract fun saveCallResult(processedResponse: ApiModelType?)

    /**
     * Called to create the API call. Returns [LiveData] being fetched immediately from API call.
     */
    @NonNull
    @WorkerThread
    protected abstract fun createCall(): LiveData<Response<ApiModelType>>
}
