package com.cyrivik.common.data.paging.source.keyed

import androidx.lifecycle.MutableLiveData
import androidx.paging.PageKeyedDataSource
import com.cyrivik.common.AppExecutors
import com.cyrivik.common.data.model.DbModelTransformable
import com.cyrivik.common.data.model.PagedModel
import com.cyrivik.common.data.paging.helper.NetworkState
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Used to load data in a list that refers to the previous page and the next page with a key for each page.
 *
 * It loads the data from network first then inserts into database which make UI subscribed to database get the new data.
 *
 * @param KeyType The data type used to identify pages (or anchors) in the backing data set.
 * @param ApiModelType The data type of models provided by the unpaged data repository for the paging library.
 * @param DbModelType A data model that represents the item saved in database.
 *
 */
class NetworkDbPageKeyedDataSource<KeyType, ApiModelType : PagedModel<KeyType, out DbModelTransformable<DbModelType>>, DbModelType>(
    private val executors: AppExecutors,
    private val loadBeforeApiCall: (pageToken: KeyType, loadSize: Int) -> Call<ApiModelType>,
    private val loadAfterApiCall: (pageToken: KeyType, loadSize: Int) -> Call<ApiModelType>,
    private val insertInDb: (List<DbModelType>) -> Unit
) : PageKeyedDataSource<KeyType, DbModelType>() {


    // keep a function reference for the retry event
    private var retry: (() -> Any)? = null

    val networkState = MutableLiveData<NetworkState>()
    /**
     * Tracks only the first load, so the UI can tell an empty or failing first page from a failing
     * later page in networkState.
     */
    private val initialLoad = MutableLiveData<NetworkState>()

    override fun loadInitial(params: LoadInitialParams<KeyType>, callback: LoadInitialCallback<KeyType, DbModelType>) {
        networkState.postValue(NetworkState.LOADING)
        initialLoad.postValue(NetworkState.LOADING)
        // The before-call runs first and the after-call only starts from its success, so the two
        // pages are merged in order: previous items, then next items. If either call fails,
        // callback.onResult is never called and the initial load stays pending.
        initialApiCall(params.requestedLoadSize, loadBeforeApiCall) { prevPageToken, dbItems ->
            initialApiCall(params.requestedLoadSize, loadAfterApiCall) { nextPageToken, data ->
                val allItems = dbItems.toMutableList()
                allItems.addAll(data)
                callback.onResult(allItems,
                                  prevPageToken,
                                  nextPageToken)
            }
        }
    }

    override fun loadBefore(params: LoadParams<KeyType>, callback: LoadCallback<KeyType, DbModelType>) {
        networkState.postValue(NetworkState.LOADING)
        apiCall(pageToken = params.key,
                loadSize = params.requestedLoadSize,
                callFunction = loadBeforeApiCall,
                onSuccess = { prevPageToken, dbItems ->
                    callback.onResult(dbItems,
                                      prevPageToken)
                },
                // errors are already posted to networkState
                onError = { }
        )
    }

    override fun loadAfter(params: LoadParams<KeyType>, callback: LoadCallback<KeyType, DbModelType>) {
        networkState.postValue(NetworkState.LOADING)
        apiCall(pageToken = params.key,
                loadSize = params.requestedLoadSize,
                callFunction = loadAfterApiCall,
                onSuccess = { nextPageToken, dbItems ->
                    callback.onResult(dbItems,
                                      nextPageToken)
                },
                // errors are already posted to networkState
                onError = { })
    }

    private fun initialApiCall(
        loadSize: Int,
        callFunction: (pageToken: KeyType, loadSize: Int) -> Call<ApiModelType>,
        onSuccess: (prevPageToken: KeyType?, dbItems: List<DbModelType>) -> Unit
    ) {
        // Initial calls have no page key, so both directions start from a null token.
        apiCall(
            pageToken = null,
            loadSize = loadSize,
            callFunction = callFunction,
            onSuccess = { pageToken, dbItems ->
                onSuccess(pageToken, dbItems)
                initialLoad.postValue(NetworkState.LOADED)
            },
            onError = { error ->
                initialLoad.postValue(error)
            }
        )
    }


    private fun apiCall(
        pageToken: KeyType?,
        loadSize: Int,
        callFunction: (pageToken: KeyType, loadSize: Int) -> Call<ApiModelType>,
        onSuccess: (pageToken: KeyType?, dbItems: List<DbModelType>) -> Unit,
        onError: (NetworkState) -> Unit
    ) {
        executors.networkIO().execute {
            // the initial calls pass a null page token through to the api function
            @Suppress("UNCHECKED_CAST")
            callFunction(pageToken as KeyType, loadSize).enqueue(
                object : Callback<ApiModelType> {
                    override fun onFailure(call: Call<ApiModelType>?, t: Throwable?) {
                        // Only the presence of retry marks that a retry is possible; the stored
                        // lambda itself does nothing.
                        retry = {}
                        // A null throwable or message still yields an error state, with a fixed
                        // fallback text.
                        val error = NetworkState.error(t?.message ?: "unknown err")
                        networkState.postValue(error)
                        onError(error)
                    }

                    override fun onResponse(call: Call<ApiModelType>?, response: Response<ApiModelType>) {
                        if (response.isSuccessful) {
                            val pageInfoToken = response.body()?.pageToken
                            val dbItems = response.body()?.itemList?.map { it.toDbModel() }
                                          ?: emptyList()
                            // A missing body gives a null token and an empty list rather than an
                            // error, which the paging library treats as no further pages in that
                            // direction.
                            onSuccess(pageInfoToken, dbItems)
                            retry = null

                            networkState.postValue(NetworkState.LOADED)
                            // Items go to the database on the disk executor after the callback has
                            // already received them, so the list shows network data at once while
                            // the database catches up for subscribers.
                            executors.diskIO().execute {
                                insertInDb(dbItems)
                            }
                        } else {
                            // A non-2xx response counts as an error and reports its status code,
                            // the same way as a transport failure.
                            retry = {}
                            val error = NetworkState.error("error code: ${response.code()}")
                            networkState.postValue(error)
                            onError(error)
                        }
                    }
                }
            )
        }
    }
}
