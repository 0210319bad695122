/*
 * Wraps a unique WorkManager chain that loads events before or after a date for a calendar,
 * together with a LiveData of its status. Builder.build picks the worker class from the operation
 * type, names the work from the type and calendar id, and begins it with REPLACE policy. A new
 * request for the same calendar and direction therefore supersedes the pending one. The
 * continuation is only begun here, so callers must enqueue it before any work runs.
 */
package com.cyrivik.events

import android.annotation.SuppressLint
import androidx.lifecycle.LiveData
import androidx.work.CoroutineWorker
import androidx.work.Data
import androidx.work.ExistingWorkPolicy
import androidx.work.OneTimeWorkRequest
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.WorkContinuation
import androidx.work.WorkInfo
import androidx.work.WorkManager

class EventListOperation private constructor(
    val continuation: WorkContinuation,
    val workId: String
) {

    enum class OperationType(val value: String) { BEFORE(EVENTS_LIST_BEFORE_WORK_NAME), AFTER(
        EVENTS_LIST_AFTER_WORK_NAME
    )}

    /**
     * Observes every work info under this unique name, so it tracks whichever chain currently
     * holds the name for this type and calendar.
     */
    val workerStatus: LiveData<List<WorkInfo>> = WorkManager.getInstance().getWorkInfosForUniqueWorkLiveData(workId)

    class Builder {
        fun build(type: OperationType, calendarId: String, date: String): EventListOperation =
            when (type.value) {
                EVENTS_LIST_BEFORE_WORK_NAME -> {

                    createOperation<EventsListBeforeWorker>(
                        type.value + calendarId,
                        calendarId,
                        date
                    )

                }
                EVENTS_LIST_AFTER_WORK_NAME -> {
                    createOperation<EventsListAfterWorker>(type.value + calendarId, calendarId, date)
                }

                EVENTS_LIST_DOWNLOAD_RSVP_NAME -> {
                    createOperation<EventsListRSVPDownloadWorker>(
                        type.value + calendarId,
                        calendarId,
                        date
                    )
                }
                else -> throw IllegalStateException("unknown work id/name ")
            }

        private inline fun <reified T : CoroutineWorker> buildReq(
            calendarId: String,
            date: String? = null,
            forced: Boolean? = null
        ): OneTimeWorkRequest {
            val data = Data.Builder()
                .putString(KEY_CALENDAR_ID, calendarId)
                .putString(KEY_DATE, date)
            forced?.run {
                data.putBoolean(KEY_FORCED_OP, forced)
            }
            val builtData = data.build()

            return OneTimeWorkRequestBuilder<T>()
                .setInputData(builtData)
                .build()
        }

        @SuppressLint("EnqueueWork")
        private inline fun <reified T : CoroutineWorker> createOperation(
            workId: String, calendarId: String, date: String
        ): EventListOperation {

            // The calendar id and date go into the input under KEY_CALENDAR_ID and KEY_DATE; no
            // forced flag is set on this path.
            val data = Data.Builder()
                .putString(KEY_CALENDAR_ID, calendarId)
                .putString(KEY_DATE, date)
                .build()

            val workReq = OneTimeWorkRequestBuilder<T>()
                .setInputData(data)
                .build()

            // Under REPLACE, any unfinished work with the same name is cancelled and this request
            // takes its place.
            val continuation = WorkManager.getInstance()
                .beginUniqueWork(workId, ExistingWorkPolicy.REPLACE, workReq)

            return EventListOperation(continuation, workId)
        }

    }
}
