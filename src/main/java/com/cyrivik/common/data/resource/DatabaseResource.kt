package com.cyrivik.common.data.resource

import androidx.annotation.MainThread
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import com.cyrivik.common.AppExecutors

/**
 * Helper class to return database data for a [LiveData]
 */
abstract class DatabaseResource<ResultType> @MainThread constructor(
    appExecutors: AppExecutors?
) {

    /**
     * Every write to this mediator happens on the main thread, because MediatorLiveData.setValue
     * and addSource require it.
     */
    private val result: MediatorLiveData<Resource<ResultType>> = MediatorLiveData()

    init {
        // When appExecutors is null neither block runs, so the result never emits anything, not
        // even the loading state.
        appExecutors?.mainThread()
            ?.execute {
                result.value = Resource.loading(null)
            }

        // Reached through the main thread, so that loadFromDb runs once a subclass's constructor has
        // set the fields it reads.
        appExecutors?.mainThread()?.execute { appExecutors.diskIO()
            .execute {
                val dbSource = loadFromDb()
                // The LiveData is built on the disk thread, but addSource must be called on the
                // main thread.
                appExecutors.mainThread().execute {
                    result.addSource(dbSource) {
                        if (isSuccessful(it)) {
                            setValue(
                                Resource.success(
                                    it
                                )
                            )
                        } else {
                            // A failed check detaches the database source, so the error is the
                            // last value and later database changes are ignored.
                            result.removeSource(dbSource)
                            onFetchFailed()
                            setValue(
                                Resource.error(
                                    "DB error",
                                    it
                                )
                            )
                        }
                    }
                }
            } }
    }

    internal fun setValue(newValue: Resource<ResultType>) {
        // Equal values are skipped so observers are not notified again for an unchanged resource.
        if (result.value != newValue) {
            result.value = newValue
        }
    }

    fun asLiveData(): LiveData<Resource<ResultType>> {
        return result
    }

    // Called to check if the db has the necessary data to answer a query.
    // Return true if the data exists in the db
    protected abstract fun isSuccessful(data: ResultType?): Boolean

    // Called to get the db data.
    protected abstract fun loadFromDb(): LiveData<ResultType>

    /** fires when the db data is not successful **/
    internal fun onFetchFailed() {
        // noop
    }
}
