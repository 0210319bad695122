/*
 * A WorkManager coroutine worker base that first requests delta updates and then pages through a
 * full listing, storing each successful response body in the database. doWork runs the delta call
 * once, then executeApiCall loops. Each pass reads a token with getToken, requests a page and
 * hands the response to handleResponse. handleResponse saves the body's pageToken via updateToken
 * and inserts the body with insertInDb. The loop continues while the body carries a pageToken, so
 * subclasses must make getToken return the token that updateToken stored.
 */
package com.cyrivik.common.worker

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import com.cyrivik.common.data.model.DbModelTransformable
import com.cyrivik.common.data.model.PagedModel
import com.cyrivik.common.db.AppDatabase
import java.io.IOException
import java.io.UnsupportedEncodingException
import kotlinx.coroutines.Deferred
import retrofit2.Response
import timber.log.Timber

/**
 * Base class that retrieve data from the api and store it in the database.
 * Must implement getToken, updateToken, insertInDb, apiCallAsync and deltaUpdatesCallAsync
 *
 */
abstract class PagedListWorker<TokenType : Any, ApiModelType : PagedModel<TokenType, out DbModelTransformable<out DbModelType>>, DbModelType>(
        context: Context,
        params: WorkerParameters
) : CoroutineWorker(context, params) {
    companion object {
        const val PAGE_LOAD_SIZE = 150
    }

    override suspend fun doWork(): Result {
        // A missing input key falls back to an empty string, and a missing forced flag falls back
        // to false.
        val calendarId = inputData.getString("key_calendar_id") ?: ""
        val date = inputData.getString("key_date") ?: ""
        val forcedOperation = inputData.getBoolean("key_forced_op", false)
        Timber.d("WORKEY: PagedListWorker - doWork: cal = $calendarId  --  date = $date")
        val db = AppDatabase.getInstance(applicationContext)

        // The delta result is discarded, so a failed or unreachable delta request never stops the
        // full paging that follows.
        executeDeltaUpdatesLambda(db, calendarId, date, forcedOperation)

        return executeApiCall(db, calendarId, date, forcedOperation)
    }

    suspend fun executeDeltaUpdatesLambda(db: AppDatabase, calendarId: String, date: String, forced: Boolean) {
        var lastResponse: Response<ApiModelType>? = null
        try {
            // UnsupportedEncodingException, declared on both abstract calls, is a subclass of
            // IOException, so it is also caught here when thrown while building the call.
            lastResponse = deltaUpdatesCallAsync(calendarId, date, db, forced).await()
        } catch (e: IOException) {
            Timber.e(e, "crashed when delta updating in pagedlistworker")
        }
        handleResponse(lastResponse, db, calendarId, date)
    }

    suspend fun executeApiCall(db: AppDatabase, calendarId: String, date: String, forced: Boolean): Result {
        var hasMorePages = false
        do {
            // Reading the token on each pass picks up the value that handleResponse just saved
            // through updateToken, which is how the next page is requested. If it is null on the
            // first pass, nothing is fetched and the work succeeds.
            val token = getToken(db, calendarId)
            if (token != null) {
                var lastResponse: Response<ApiModelType>? = null
                try {
                    lastResponse = apiCallAsync(token, db, calendarId, date, forced).await()
                } catch (e: IOException) {
                    Timber.e(e, "crashed when getting in pagedlistworker")
                    return Result.retry()
                }
                val result = handleResponse(lastResponse, db, calendarId, date)
                if (result != Result.success()) {
                    // Stop paging on an unsuccessful response
                    return result
                }
                // Paging continues only while the body carries a pageToken. An IOException returns
                // retry above, so WorkManager runs the work again.
                hasMorePages = lastResponse?.body()?.pageToken != null
            }
        } while (hasMorePages)

        return Result.success()
    }

    abstract fun getToken(db: AppDatabase, calendarId: String): TokenType?
    abstract fun updateToken(token: TokenType?, db: AppDatabase, calendarId: String, date: String)
    abstract fun insertInDb(model: ApiModelType?, db: AppDatabase, calendarId: String, date: String)
    @Throws(UnsupportedEncodingException::class)
    abstract fun apiCallAsync(
            token: TokenType?,
            db: AppDatabase,
            calendarId: String,
            date: String,
            forced: Boolean
    ): Deferred<Response<ApiModelType>>

    @Throws(UnsupportedEncodingException::class)
    abstract fun deltaUpdatesCallAsync(calendarId: String, date: String, db: AppDatabase, forced: Boolean): Deferred<Response<ApiModelType>>

    private fun handleResponse(
            lastResponse: Response<ApiModelType>?,
            db: AppDatabase,
            calendarId: String,
            date: String
    ): Result {
        // A null response, as left by an IOException in the delta updates, returns success with nothing stored.
        if (lastResponse != null) {
            if (!lastResponse.isSuccessful) {
                Timber.w("PagedListWorker: last response wasn't successful")
                // An HTTP error status fails the work outright, unlike an IOException during
                // paging, which asks for a retry.
                return Result.failure()
            } else {
                // The token is saved before the body is inserted. A body without a pageToken
                // leaves the stored token unchanged.
                lastResponse.body()?.pageToken?.let {
                    updateToken(it, db, calendarId, date)
                }
                insertInDb(lastResponse.body(), db, calendarId, date)
            }
        }
        return Result.success()
    }
}
