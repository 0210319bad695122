/*
 * Gives the paging library Int-keyed data sources backed by a network call that returns a list,
 * whose items are converted and inserted into a database. Each create() builds a new
 * NetworkPositionalDataSource from the stored executors, call builder and insert callback, and
 * posts it to a LiveData holder.
 */
package com.cyrivik.common.data.paging.source.factory

import androidx.lifecycle.MutableLiveData
import androidx.paging.DataSource
import com.cyrivik.common.AppExecutors
import com.cyrivik.common.data.model.DbModelTransformable
import com.cyrivik.common.data.paging.source.positional.NetworkPositionalDataSource
import retrofit2.Call

class NetworkPositionalDataSourceFactory<ApiItemType : DbModelTransformable<DbItemType>, DbItemType>(private val executors: AppExecutors,
                                                                                                private val loadApiCall: (Int, Int) -> Call<List<ApiItemType>>,
                                                                                                private val insertInDb: (List<DbItemType>) -> Unit
                                                  ) : DataSource.Factory<Int, DbItemType>() {
    private val sourceLiveData: MutableLiveData<NetworkPositionalDataSource<ApiItemType, DbItemType>> = MutableLiveData()

    override fun create(): DataSource<Int, DbItemType> {
        // A fresh instance is needed on every call because a paging data source stays unusable
        // once invalidated, and create() is asked for a replacement.
        val source: NetworkPositionalDataSource<ApiItemType, DbItemType> = NetworkPositionalDataSource(executors, loadApiCall, insertInDb)
        sourceLiveData.postValue(source)

        return source
    }
}
