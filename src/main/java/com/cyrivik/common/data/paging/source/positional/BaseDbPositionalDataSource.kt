/*
 * Serves paged rows from a local store: a subclass supplies a row count and a range query. The
 * page loads run the query on the disk executor and pass the rows to the paging callbacks. When a
 * query returns null, or an initial page comes back short, the source invalidates itself instead
 * of delivering partial data.
 */
package com.cyrivik.common.data.paging.source.positional

import androidx.paging.PositionalDataSource

import com.cyrivik.common.AppExecutors

import timber.log.Timber

abstract class BaseDbPositionalDataSource<T>(private val executors: AppExecutors) : PositionalDataSource<T>() {

    override fun loadInitial(params: LoadInitialParams, callback: PositionalDataSource.LoadInitialCallback<T>) {
        // countItems runs on the calling thread; only the range queries move to the disk executor.
        val totalCount = countItems()

        Timber.w("loading initial: total=$totalCount;} ")

        if (totalCount == 0) {
            callback.onResult(emptyList(), 0, 0)
        } else {
            executors.diskIO().execute {
                val position = PositionalDataSource.computeInitialLoadPosition(params, totalCount)
                val loadSize = PositionalDataSource.computeInitialLoadSize(params, position, totalCount)

                val list = loadRangeAtPosition(position, loadSize)

                // With total 100 and loadSize 30, a 28-row result invalidates rather than
                // delivering 28 rows.
                if (list != null
                    && list.size == loadSize
                    ) {
                    callback.onResult(list, position, totalCount)
                } else {
                    invalidate()
                }
            }
        }
    }

    override fun loadRange(params: LoadRangeParams, callback: PositionalDataSource.LoadRangeCallback<T>) {
        executors.diskIO().execute {
            val list = loadRangeAtPosition(params.startPosition, params.loadSize)
            if (list != null) {
                callback.onResult(list)
            } else {
                invalidate()
            }
        }
    }

    protected abstract fun countItems(): Int

    protected abstract fun loadRangeAtPosition(position: Int, size: Int): List<T>?
}
