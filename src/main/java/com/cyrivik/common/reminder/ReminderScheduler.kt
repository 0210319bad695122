/*
 * Background worker, enqueued as unique work by enqueueReminderScheduler, that re-arms the
 * reminder alarm and always reports success.
 */
package com.cyrivik.common.reminder

import android.content.Context

import androidx.work.Worker
import androidx.work.WorkerParameters

class ReminderScheduler(
    context: Context,
    params: WorkerParameters
) : Worker(context, params) {

    companion object {
        const val SHARED_PREF_KEY_REMINDER: String = "shared_pref_key_reminder"
        const val REMINDER_SCHEDULER_WORK_ID: String = "reminder_scheduler_work_id"
    }
    val helper = ReminderHelper(applicationContext)

    override fun doWork(): Result {
        // Cancelling first drops a stale alarm even when nothing is due and no new alarm gets
        // armed.
        helper.cancelLastReminder()
        helper.scheduleNextReminder()
        return Result.success()
    }

}
