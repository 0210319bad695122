/*
 * Syncs the signed-in user's calendar links in the background through WorkManager, then schedules
 * an event sync for each returned calendar. enqueue starts a unique one-time job. doWork reads the
 * last action date stored with the calendar links and asks the API for the full list when there is
 * none, or only changes since that date otherwise. It hands the response to the repository and
 * queues one EventsListAfterWorker per calendar id under a second unique name. Once these calls
 * complete it returns success.
 */
package com.cyrivik.calendar

import android.app.Application
import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.Data
import androidx.work.ExistingWorkPolicy
import androidx.work.OneTimeWorkRequest
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.WorkManager
import androidx.work.WorkerParameters
import com.cyrivik.auth.SessionManager
import com.cyrivik.calendar.link.model.api.CalendarLinkApiModel
import com.cyrivik.common.dependencies.calendarApi
import com.cyrivik.common.dependencies.calendarRepository
import com.cyrivik.common.utils.toDateTime
import com.cyrivik.common.utils.toISO8601UTC
import com.cyrivik.events.EventsListAfterWorker
import com.cyrivik.common.db.AppDatabase
import timber.log.Timber

class MyCalendarsSyncWorker(context: Context, params: WorkerParameters)
    : CoroutineWorker(context, params) {

    companion object {
        const val MY_CALS_WORKER_GROUP_ID = "MY_CALENDARS_SYNC_WORKER"
        const val EVENT_WORKER_GROUP_ID = "EVENTS_SYNC_WORKER"

        /**
         * With the default KEEP policy, a call made while a sync is still pending or running is
         * ignored.
         */
        fun enqueue(policy: ExistingWorkPolicy = ExistingWorkPolicy.KEEP) {
            Timber.i("WORKEY: syncMyCalendars")
            WorkManager.getInstance()
                    .enqueueUniqueWork(MY_CALS_WORKER_GROUP_ID, policy, OneTimeWorkRequest.from(MyCalendarsSyncWorker::class.java))
        }
    }

    val sessionManager = SessionManager.getInstance(applicationContext as Application)

    override suspend fun doWork(): Result {
        Timber.i("WORKEY: doWork")
        val db = AppDatabase.getInstance(applicationContext)
        val session = sessionManager.getSession()
        // A missing session gives a null userId, which is still passed to both the DAO and the
        // API.
        val userId = session?.userId
        val lastActionDate = db.calendarLinkDao().loadLastActionDateSync(userId)
        // Without a previous sync date the full calendar list is requested
        val myCalendarsResult = calendarApi.getMyCalendarsDeferred(userId = userId, full = lastActionDate == null, since = lastActionDate).await()
        Timber.i("WORKEY: received the following calendars: \n ${myCalendarsResult.map { it.calendarId }} \n")

        calendarRepository.handleCalendarLinksResponse(myCalendarsResult)
        val eventListWorkers = getEventOps(myCalendarsResult)
        if (eventListWorkers.isNotEmpty()) {
            // Under KEEP, a new batch is dropped while an earlier events sync is unfinished.
            // Passing a list to beginUniqueWork runs all the requests in parallel as the first
            // step of the chain.
            WorkManager.getInstance()
                .beginUniqueWork(EVENT_WORKER_GROUP_ID, ExistingWorkPolicy.KEEP, eventListWorkers)
                .also { Timber.w("WORKEY: enqueing events_sync") }.enqueue()
        }
        return Result.success()
    }

    private fun getEventOps(myCalendarReqResult: List<CalendarLinkApiModel>): List<OneTimeWorkRequest> {
        val eventOps = ArrayList<OneTimeWorkRequest>()
        myCalendarReqResult.forEach { myCalLink ->
            myCalLink.calendarId?.also { calendarId ->
                Timber.i("WORKEY: adding event-op for calendar:$calendarId")
                // Each request receives the start of the current day as key_date in ISO 8601 UTC.
                // Links with a null calendarId get no request.
                val date = System.currentTimeMillis().toDateTime().withTimeAtStartOfDay()
                val inputData = Data.Builder()
                        .putString("key_calendar_id", calendarId)
                        .putString("key_date", date.toISO8601UTC())
                        .build()
                eventOps.add(OneTimeWorkRequestBuilder<EventsListAfterWorker>()
                        .setInputData(inputData)
                        .build())
            }
        }
        return eventOps
    }
}
