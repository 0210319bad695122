package com.cyrivik.common.data.paging.helper

import androidx.annotation.MainThread
import androidx.lifecycle.LiveData
import androidx.paging.PagedList

import com.cyrivik.common.AppExecutors

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * This boundary callback gets notified when user reaches to the edges of the list for example when
 * it reaches to the end of a list or in a startPage, an item will be downloaded and inserted
 * into the database.
 */
class PagingBoundaryCallback<ApiResponseType, DbType : Any>(
    private val handleResponse: (ApiResponseType?) -> Unit,
    private val webServiceCallBefore: ((i: Int, DbType) -> Call<ApiResponseType>?)? = null,
    private val webServiceCall: (i: Int) -> Call<ApiResponseType>,
    private val webServiceCallAfter: ((i: Int, DbType) -> Call<ApiResponseType>),
    private val executors: AppExecutors, private val pageSize: Int
) : PagedList.BoundaryCallback<DbType>() {

    val helper = PagingRequestHelper(executors.networkIO())
    val networkState: LiveData<NetworkState> = helper.createStatusLiveData()

    /**
     * If the database finished loading zero item and the webservice is starting with the startpage
     */
    override fun onZeroItemsLoaded() {
        // runIfNotRunning skips the block while a request of the same type is still running, so
        // repeated boundary calls cause no duplicate fetches.
        helper.runIfNotRunning(PagingRequestHelper.RequestType.INITIAL) {
            // The initial call receives pageSize as its Int argument.
            webServiceCall(pageSize).enqueue(createWebserviceCallback(it))
        }
    }

    /**
     * If the database finished loading first item and the webservice should know that maybe there is another page for the user
     *
     * @param itemAtFront item of database was valid
     */
    override fun onItemAtFrontLoaded(itemAtFront: DbType) {
        helper.runIfNotRunning(PagingRequestHelper.RequestType.BEFORE) {
            val call = webServiceCallBefore?.invoke(pageSize, itemAtFront)
            if (call != null) {
                call.enqueue(createWebserviceCallback(it))
            } else {
                // Without a before lambda there is nothing to load at the front, so the
                // request is recorded as finished.
                it.recordSuccess()
            }

        }
    }

    /**
     * If the database finished loading an item and the webservice is starting with a new page.
     */
    @MainThread
    override fun onItemAtEndLoaded(itemAtEnd: DbType) {
        helper.runIfNotRunning(PagingRequestHelper.RequestType.AFTER) {
            webServiceCallAfter(pageSize, itemAtEnd).enqueue(createWebserviceCallback(it))
        }
    }

    /**
     * Handles the response body on the disk executor, then records the request as successful.
     *
     * @param response gets the result of request from the webservice and handle it.
     */
    private fun insertItemsIntoDb(
        response: Response<ApiResponseType>, it: PagingRequestHelper.Request.Callback
    ) {
        // handleResponse runs on the disk executor, off the main thread. recordSuccess comes only
        // after it returns, so the status changes after the insert ends.
        executors.diskIO().execute {
            handleResponse(response.body())
            it.recordSuccess()
        }
    }

    /**
     * Gets exception if request failed,then needs to update item to FAILED
     * depends on the type of request (helper.request.Callback)
     */
    private fun createWebserviceCallback(it: PagingRequestHelper.Request.Callback): Callback<ApiResponseType> {
        return object : Callback<ApiResponseType> {
            override fun onFailure(call: Call<ApiResponseType>?, t: Throwable?) {
                // Retrofit may pass a null Throwable here, and it is forwarded as is.
                it.recordFailure(t)
            }

            override fun onResponse(
                call: Call<ApiResponseType>?, response: Response<ApiResponseType>
            ) {
                // Retrofit delivers every HTTP response here, including non-2xx ones, which are
                // recorded as failures. A successful body() may still be null, so handleResponse
                // must accept null.
                if (!response.isSuccessful) {
                    it.recordFailure(Throwable("HTTP " + response.code()))
                    return
                }
                insertItemsIntoDb(response, it)
            }
        }
    }
}
