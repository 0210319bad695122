/*
 * Downloads RSVPs for one calendar, taken from the input data, by running DownloadRsvpsUseCase on
 * the IO dispatcher.
 */
package com.cyrivik.events

import android.content.Context

import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters

import com.cyrivik.common.dependencies.rsvpRepository
import com.cyrivik.events.rsvp.usecases.DownloadRsvpsUseCase

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class EventsListRSVPDownloadWorker(context: Context, params: WorkerParameters) :
        CoroutineWorker(context, params) {

    override suspend fun doWork(): Result = withContext(Dispatchers.IO) {
        // A missing calendar id ends as success rather than failure, so nothing is retried.
        val calId = inputData.getString("key_calendar_id") ?: return@withContext Result.success()
        // Exceptions from execute are not caught here and propagate out of doWork.
        DownloadRsvpsUseCase(rsvpRepository).execute(calId)
        Result.success()
    }
}
