/*
 * Schedules a background events sync for one calendar. onExecute resolves the calendar id from the
 * parameter map's calendarId and eventId entries. It then passes that id and the start of today,
 * as an ISO-8601 UTC string, to WorkManager as unique work for that calendar. The last synced id
 * is kept so that a repeat sync of the same calendar first waits 15 seconds.
 */
package com.cyrivik.main.usecases

import android.app.Application
import androidx.work.Data
import androidx.work.ExistingWorkPolicy
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.WorkManager
import com.cyrivik.common.dependencies.calendarRepository
import com.cyrivik.common.usecases.CompletableUseCase
import com.cyrivik.common.utils.toDateTime
import com.cyrivik.common.utils.toISO8601UTC
import com.cyrivik.events.EventsListAfterWorker
import kotlinx.coroutines.delay
import java.lang.ref.WeakReference

class SyncCalendarUseCase(
    application: Application
) : CompletableUseCase<Map<String, String>> {

    private val weakApplication: WeakReference<Application> = WeakReference(application)
    private val getCorrectCalendarIdUseCase: IGetCorrectCalendarIdUseCase =
        GetCorrectCalendarIdUseCase(calendarRepository)

    /**
     * Only updated after enqueueing, so a call that returns early leaves it unchanged.
     */
    private var latestCalendarIdSynced: String? = null
    override suspend fun onExecute(parameter: Map<String, String>) {
        val calendarId = getCorrectCalendarIdUseCase.execute(
            parameter["calendarId"] to parameter["eventId"]
        ) ?: return
        val application = weakApplication.get() ?: return

        if (calendarId == latestCalendarIdSynced) {
            // Same calendar as the last sync: wait 15s before syncing again
            delay(15000)
        }

        // Set the date arg with startOfDay
        val dateTime = System.currentTimeMillis().toDateTime().withTimeAtStartOfDay()

        val isoDate = dateTime.toISO8601UTC()

        val data = Data.Builder()
            .putString("key_calendar_id", calendarId)
            .putString("key_date", isoDate)
            .build()

        val request = OneTimeWorkRequestBuilder<EventsListAfterWorker>()
            .setInputData(data)
            .build()

        // REPLACE on a per-calendar unique name swaps out any unfinished request for the same
        // calendar, while different calendars sync independently.
        WorkManager.getInstance(application.applicationContext)
            .beginUniqueWork("EVENTS_SYNC_WORKER_$calendarId", ExistingWorkPolicy.REPLACE, request)
            .enqueue()

        latestCalendarIdSynced = calendarId
    }
}
