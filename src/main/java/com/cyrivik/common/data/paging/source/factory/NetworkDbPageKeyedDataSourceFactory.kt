/*
 * Gives the paging library data sources that page through a keyed network API and store the
 * results in a database. Each create() call builds a new NetworkDbPageKeyedDataSource from the
 * same executors, request builders and insert callback. It then posts that source to a LiveData
 * holder and returns it.
 */
package com.cyrivik.common.data.paging.source.factory

import androidx.lifecycle.MutableLiveData
import androidx.paging.DataSource
import com.cyrivik.common.AppExecutors
import com.cyrivik.common.data.model.DbModelTransformable
import com.cyrivik.common.data.model.PagedModel
import com.cyrivik.common.data.paging.source.keyed.NetworkDbPageKeyedDataSource
import retrofit2.Call

/**
 * The type bounds tie each response page, keyed by KeyType, to items that convert into DbItemType,
 * which is the item type the returned sources emit.
 */
class NetworkDbPageKeyedDataSourceFactory<KeyType, ApiItemType : PagedModel<KeyType, out DbModelTransformable<DbItemType>>, DbItemType>(private val executors: AppExecutors,
                                                                                                                                      private val loadBeforeApiCall: (KeyType, Int) -> Call<ApiItemType>,
                                                                                                                                      private val loadAfterApiCall: (KeyType, Int) -> Call<ApiItemType>,
                                                                                                                                      private val insertInDb: (List<DbItemType>) -> Unit) : DataSource.Factory<KeyType, DbItemType>() {
    private val sourceLiveData: MutableLiveData<NetworkDbPageKeyedDataSource<KeyType, ApiItemType, DbItemType>> = MutableLiveData()

    override fun create(): DataSource<KeyType, DbItemType> {
        val source: NetworkDbPageKeyedDataSource<KeyType, ApiItemType, DbItemType> = NetworkDbPageKeyedDataSource(executors, loadBeforeApiCall, loadAfterApiCall, insertInDb)
        // postValue delivers the value on the main thread later, so right after create() returns
        // the holder may still hold the previous source.
        sourceLiveData.postValue(source)

        return source
    }
}
