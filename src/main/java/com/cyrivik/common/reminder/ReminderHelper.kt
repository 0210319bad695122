package com.cyrivik.common.reminder

import android.app.AlarmManager
import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.os.Build

import androidx.core.app.AlarmManagerCompat
import androidx.core.app.NotificationCompat
import androidx.work.ExistingWorkPolicy
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager

import com.cyrivik.R
import com.cyrivik.common.db.AppDatabase
import com.cyrivik.common.dependencies.gson
import com.cyrivik.common.dependencies.reminderRepository
import com.cyrivik.common.reminder.model.ReminderNotification
import com.cyrivik.common.reminder.receiver.NotificationPublisher
import com.cyrivik.common.utils.fromIsoToFormattedString
import com.cyrivik.common.utils.parseDateTime

import timber.log.Timber

fun NotificationCompat.Builder.buildDefaultNotification(
    notificationId: Int,
    title: String,
    text: String,
    intentClass: Class<*>
): Notification? {
    val intent = Intent(mContext, intentClass)
    // Using the notification id as the request code keeps one PendingIntent per notification, so
    // FLAG_UPDATE_CURRENT only refreshes extras for the same id instead of overwriting other
    // reminders.
    val pendingIntent = PendingIntent.getActivity(
        mContext,
        notificationId,
        intent,
        PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
    )

    setContentIntent(pendingIntent)
    setContentTitle(title)
    setContentText(text)
    setAutoCancel(true)
    setDefaults(Notification.DEFAULT_ALL)
    setSmallIcon(R.drawable.ic_logo_notification)
    priority = NotificationCompat.PRIORITY_MAX

    return build()
}

/**
 * KEEP by default, so a second call while the scheduler is pending or running does not queue a
 * duplicate run.
 */
fun enqueueReminderScheduler(policy: ExistingWorkPolicy = ExistingWorkPolicy.KEEP) {
    val workRequest = OneTimeWorkRequest
        .Builder(ReminderScheduler::class.java)
        .build()

    // Unique work name ties every enqueue to one scheduler chain shared across the app.
    WorkManager.getInstance()
        .beginUniqueWork(ReminderScheduler.REMINDER_SCHEDULER_WORK_ID, policy, workRequest)
        .enqueue()
}

/**
 * Keeps one alarm armed for the next reminders: it fires a broadcast to NotificationPublisher with
 * the reminders as JSON in the extra "key_reminders", and NotificationPublisher shows them with
 * [builder] and asks for the next alarm.
 */
class ReminderHelper(private val context: Context) {

    private val alarmManager = context.getSystemService(Context.ALARM_SERVICE) as AlarmManager

    /** A builder on the reminders' notification channel, which it creates on Android 8 and later. */
    val builder: NotificationCompat.Builder by lazy {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val channel = NotificationChannel(CHANNEL_ID, CHANNEL_NAME, NotificationManager.IMPORTANCE_HIGH)
            (context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager)
                .createNotificationChannel(channel)
        }
        NotificationCompat.Builder(context, CHANNEL_ID)
    }

    fun parseReminders(json: String): Array<ReminderNotification> =
        gson.fromJson(json, Array<ReminderNotification>::class.java) ?: emptyArray()

    /** Cancels the armed alarm, if any. */
    fun cancelLastReminder() {
        val flags = PendingIntent.FLAG_NO_CREATE or PendingIntent.FLAG_IMMUTABLE
        PendingIntent.getBroadcast(context, REQUEST_CODE, Intent(context, NotificationPublisher::class.java), flags)
            ?.let {
                alarmManager.cancel(it)
                it.cancel()
            }
    }

    /**
     * Arms the alarm for the earliest upcoming reminders (all of them sharing the earliest fire date),
     * titled with their event's name. Does nothing when none is due. Reads the database, so it must
     * run off the main thread.
     */
    fun scheduleNextReminder() {
        val reminders = reminderRepository.getNextReminders()
        if (reminders.isEmpty()) {
            return
        }
        val fireMillis = reminders.first().fireDate.parseDateTime().millis
        val eventDao = AppDatabase.getInstance(context).eventDao()
        val notifications = reminders.mapNotNull { reminder ->
            eventDao.getEvent(reminder.eventId)?.let { event ->
                ReminderNotification(
                    reminder.reminderId.hashCode(),
                    event.name ?: "",
                    event.startDate.fromIsoToFormattedString(3),
                    fireMillis
                )
            }
        }
        if (notifications.isEmpty()) {
            return
        }
        val intent = Intent(context, NotificationPublisher::class.java)
            .putExtra(NotificationPublisher.KEY_REMINDERS, gson.toJson(notifications))
        val pendingIntent = PendingIntent.getBroadcast(
            context,
            REQUEST_CODE,
            intent,
            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
        )
        // Exact alarms need the user's permission from Android 12 on; without it the alarm may come
        // a little late.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S && !alarmManager.canScheduleExactAlarms()) {
            AlarmManagerCompat.setAndAllowWhileIdle(alarmManager, AlarmManager.RTC_WAKEUP, fireMillis, pendingIntent)
        } else {
            AlarmManagerCompat.setExactAndAllowWhileIdle(alarmManager, AlarmManager.RTC_WAKEUP, fireMillis, pendingIntent)
        }
        Timber.d("REMINDR: next reminders at $fireMillis: $notifications")
    }

    private companion object {
        const val CHANNEL_ID = "reminders"
        const val CHANNEL_NAME = "Reminders"
        const val REQUEST_CODE = 4242
    }
}
