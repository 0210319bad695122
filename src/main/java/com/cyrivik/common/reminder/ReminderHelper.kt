package com.cyrivik.common.reminder

import android.app.Notification
import android.app.PendingIntent
import android.content.Intent

import androidx.core.app.NotificationCompat
import androidx.work.ExistingWorkPolicy
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager

import com.cyrivik.R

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
        PendingIntent.FLAG_UPDATE_CURRENT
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
