/*
 * Handles the reminder alarm broadcast: posts one notification per reminder in its JSON extra,
 * then enqueues the scheduler to arm the next alarm.
 */
package com.cyrivik.common.reminder.receiver

import android.app.NotificationManager
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent

import com.cyrivik.common.reminder.ReminderHelper
import com.cyrivik.common.reminder.buildDefaultNotification
import com.cyrivik.common.reminder.enqueueReminderScheduler
import com.cyrivik.main.activities.SplashActivity

import timber.log.Timber

class NotificationPublisher : BroadcastReceiver() {
    companion object {
        /**
         * ReminderHelper stores the reminders' JSON under this key when arming the alarm.
         */
        var KEY_REMINDERS = "key_reminders"
    }

    override fun onReceive(context: Context, intent: Intent) {
        val helper = ReminderHelper(context)
        val notificationManager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager

        val remindersJson = intent.getStringExtra(KEY_REMINDERS)
        val reminders = helper.parseReminders(remindersJson!!)
        Timber.d("REMINDR: OnReceived Reminders:" + reminders.contentDeepHashCode() + " ")
        for (reminder in reminders) {
            val notification = helper.builder.buildDefaultNotification(reminder.id, reminder.title, reminder.text, SplashActivity::class.java)
            Timber.d("REMINDR: showing notification:" + reminder + ".id")
            // The reminder id is also the notification id, so a repeated id replaces its earlier
            // notification.
            notificationManager.notify(reminder.id, notification)
        }
        Timber.d("REMINDR: enqueueing next notification \n \n")
        // With the default KEEP policy, no second run is queued while an unfinished one exists.
        enqueueReminderScheduler()
    }
}
