/*
 * Schedules a per-calendar sync: enqueue stores the calendar id, forced flag and deltas type as
 * input data and queues this worker under one fixed unique name. With the default KEEP policy, a
 * second request is dropped while the first is still pending. doWork reads back the same keys and
 * asks getEventOps for the download requests. It then starts them as one unique continuation named
 * after the calendar, so chains for different calendars don't block one another.
 */
package com.cyrivik.events

import android.app.Application
import android.content.Context

import androidx.work.CoroutineWorker
import androidx.work.Data
import androidx.work.ExistingWorkPolicy
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager
import androidx.work.WorkerParameters

import com.cyrivik.auth.SessionManager
import com.cyrivik.common.utils.toDateTime
import com.cyrivik.common.utils.toISO8601UTC

import timber.log.Timber

class ForcedEventsSyncWorker(context: Context, params: WorkerParameters) : CoroutineWorker(context, params) {
	val sessionManager = SessionManager.getInstance(applicationContext as Application)

	companion object {

		const val FORCED_EVENT_SYNC_WORKER_GROUP_ID = "FORCED_EVENTS_SYNC_WORKER"

		// A null calendarId enqueues nothing and only logs, while a null type is stored as a null
		// string value.
		fun enqueue(calendarId: String?, forced: Boolean, policy: ExistingWorkPolicy = ExistingWorkPolicy.KEEP, type: String?) {
			Timber.i("WORKEY ForcedEventsSyncWorker: being enqueued")
			calendarId?.run {
				Data.Builder().putString("key_calendar_id", calendarId).putBoolean("key_forced_op", forced).putString("KEY_DELTAS_TYPE", type).build().let {
					OneTimeWorkRequest.Builder(ForcedEventsSyncWorker::class.java).setInputData(it).build().let { request ->
						WorkManager.getInstance().enqueueUniqueWork(FORCED_EVENT_SYNC_WORKER_GROUP_ID, policy, request)
					}

				}
			} ?: Timber.i("WORKEY ForcedEventsSyncWorker: calendarId == null")
		}
	}

	override suspend fun doWork(): Result {
		Timber.i("WORKEY ForcedEventsSyncWorker: - >doWork")
		// Without a calendar id there is nothing to sync, so the work fails instead of retrying.
		val calendarId = inputData.getString("key_calendar_id") ?: return Result.failure()
		val forced = inputData.getBoolean("key_forced_op", false)
		val type = inputData.getString("KEY_DELTAS_TYPE")
		val request = getEventOps(calendarId, forced, type)
		// getEventOps returns one request for "rsvp" and three otherwise, so this branch is always
		// taken by the code as written.
		if (request.isNotEmpty()) {
			// KEEP means that a chain still pending or running for this calendar makes this new
			// one a no-op. The listed requests all form the first step of the continuation rather
			// than being chained one after another.
			WorkManager.getInstance().beginUniqueWork("${FORCED_EVENT_SYNC_WORKER_GROUP_ID}_$calendarId", ExistingWorkPolicy.KEEP, request).run {
				Timber.i("WORKEY ForcedEventsSyncWorker: enqueing events_sync")
				this.enqueue()
			}
		}
		return Result.success()
	}

	private fun getEventOps(calendarId: String, forced: Boolean = false, type: String?): MutableList<OneTimeWorkRequest> {
		Timber.i("WORKEY ForcedEventsSyncWorker: adding event-op for calendar:$calendarId")

		val requestList = mutableListOf<OneTimeWorkRequest>()

		// The "rsvp" type yields only the RSVP download, and that request carries no forced flag.
		if (type == "rsvp") {
			// A null date is stored, so the RSVP worker reads no key_date value.
			val rsvpDate: String? = null
			Data.Builder().putString("key_calendar_id", calendarId).putString("key_date", rsvpDate).build().let {
				OneTimeWorkRequest.Builder(EventsListRSVPDownloadWorker::class.java).setInputData(it).build().let { request ->
					requestList.add(request)
				}
			}
		} else {
			// Both dates are computed the same way from the start of the current day, so the
			// before and after workers get the same date and differ only in their worker class.
			val beforeDate = System.currentTimeMillis().toDateTime().withTimeAtStartOfDay().toISO8601UTC()
			Data.Builder().putString("key_calendar_id", calendarId).putString("key_date", beforeDate).apply {
				putBoolean("key_forced_op", forced)
			}.build().let {
				OneTimeWorkRequest.Builder(EventsListBeforeWorker::class.java).setInputData(it).build().let { request ->
					requestList.add(request)
				}
			}

			val afterDate = System.currentTimeMillis().toDateTime().withTimeAtStartOfDay().toISO8601UTC()
			Data.Builder().putString("key_calendar_id", calendarId).putString("key_date", afterDate).apply {
				putBoolean("key_forced_op", forced)
			}.build().let {
				OneTimeWorkRequest.Builder(EventsListAfterWorker::class.java).setInputData(it).build().let { request ->
					requestList.add(request)
				}
			}

			// The RSVP download goes last in the list, after the before and after requests.
			val rsvpDate: String? = null
			Data.Builder().putString("key_calendar_id", calendarId).putString("key_date", rsvpDate).build().let {
				OneTimeWorkRequest.Builder(EventsListRSVPDownloadWorker::class.java).setInputData(it).build().let { request ->
					requestList.add(request)
				}
			}
		}

		Timber.i("WORKEY ForcedEventsSyncWorker: getEventOps results: $requestList")
		return requestList
	}
}
