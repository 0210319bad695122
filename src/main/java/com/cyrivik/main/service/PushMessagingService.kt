/*
 * Push handling runs through one NotificationFilterReceiver, built in onCreate and released in
 * onDestroy, so onMessageReceived relies on onCreate having run first. Incoming data is checked by
 * that receiver. GetNotificationDataUseCase then turns it into a title and body on the calling
 * thread through runBlocking, and the notification is posted under an id derived from the data
 * map's hash code. A refreshed token is always saved locally, but it is pushed to the account
 * settings only when a signed-in account user id exists.
 */
package com.cyrivik.main.service

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.os.Build
import android.preference.PreferenceManager
import androidx.core.app.NotificationCompat
import com.cyrivik.R
import com.cyrivik.auth.SessionManager
import com.cyrivik.chat.ui.fragment.ChatFragment
import com.cyrivik.common.dependencies.calendarRepository
import com.cyrivik.common.dependencies.userRepository
import com.cyrivik.main.activities.SplashActivity
import com.cyrivik.main.usecases.GetCorrectCalendarIdUseCase
import com.cyrivik.main.usecases.GetNotificationDataUseCase
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import kotlinx.coroutines.runBlocking

/**
 * Receives the app's push messages (on a background thread): a new token is stored and sent with
 * the account settings; a message that no verifier silences becomes a notification that opens
 * SplashActivity with the message's data as extras, the fields GetNotificationDataUseCase reads.
 */
class PushMessagingService : FirebaseMessagingService() {

    /**
     * Decides whether each message is shown. It is lateinit, so reading it before onCreate has run
     * throws UninitializedPropertyAccessException.
     */
    private lateinit var filterReceiver: NotificationFilterReceiver

    override fun onCreate() {
        super.onCreate()
        filterReceiver = NotificationFilterReceiver(this).apply {
            addVerifiers(listOf(IsSilentVerifier(), InConversationVerifier()))
            // The conversation already open when this service started.
            val key = ChatFragment.KEY_CURRENT_CONVERSATION_ID
            val open = PreferenceManager.getDefaultSharedPreferences(this@PushMessagingService).getString(key, null)
            // Hands the stored id to the receiver through onReceive, in an Intent that carries
            // only that extra; when no id is stored, the extra is null.
            onReceive(this@PushMessagingService, Intent().putExtra(key, open))
        }
    }

    override fun onDestroy() {
        // Releases the receiver before the service's own teardown.
        filterReceiver.cleanUp()
        super.onDestroy()
    }

    override fun onNewToken(token: String) {
        // Saved before the sign-in check, so the token is kept even when there is no account user
        // id and the method returns early.
        userRepository.saveFcmToken(token)
        val userId = SessionManager.getInstance(application).accountUserId ?: return
        // runBlocking holds this thread until the settings request finishes, and any exception
        // from that request propagates out of onNewToken.
        runBlocking { userRepository.putAccountSettings(userId, token) }
    }

    override fun onMessageReceived(message: RemoteMessage) {
        val data = message.data
        // Silenced messages stop here, before any data lookup or notification work.
        if (!filterReceiver.shouldShowNotification(data)) {
            return
        }
        // Runs the suspend use case to completion on this thread; a null result drops the message
        // without any notification.
        val intentData = runBlocking {
            GetNotificationDataUseCase(GetCorrectCalendarIdUseCase(calendarRepository)).execute(data)
        } ?: return
        // Equal data maps give equal hash codes, so a repeated message replaces its earlier
        // notification instead of adding one. The same value is also the PendingIntent request
        // code below.
        val notificationId = data.hashCode()
        val intent = Intent(this, SplashActivity::class.java)
            .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP)
        // Every key and value of the data map is copied as a String extra.
        data.forEach { (key, value) -> intent.putExtra(key, value) }
        // FLAG_UPDATE_CURRENT refreshes the extras of an existing PendingIntent that has the same
        // request code, and FLAG_IMMUTABLE stops the receiver from filling in or changing the
        // intent.
        val pendingIntent = PendingIntent.getActivity(
            this, notificationId, intent, PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
        )
        val notificationManager = getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        // Channels exist only from API 26. Re-creating a channel with the same id does not add a
        // duplicate, so this can run for every message.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            notificationManager.createNotificationChannel(
                NotificationChannel(CHANNEL_ID, CHANNEL_NAME, NotificationManager.IMPORTANCE_HIGH)
            )
        }
        // A missing title falls back to the app name, while a null body simply leaves the text
        // empty.
        val notification = NotificationCompat.Builder(this, CHANNEL_ID)
            .setContentIntent(pendingIntent)
            .setContentTitle(intentData.title ?: getString(R.string.app_name))
            .setContentText(intentData.body)
            .setAutoCancel(true)
            .setDefaults(Notification.DEFAULT_ALL)
            .setSmallIcon(R.drawable.ic_logo_notification)
            .setPriority(NotificationCompat.PRIORITY_MAX)
            .build()
        notificationManager.notify(notificationId, notification)
    }

    private companion object {
        /**
         * Channel id and name used on API 26 and up; on older versions the builder accepts the id
         * and ignores it.
         */
        const val CHANNEL_ID = "notifications"
        const val CHANNEL_NAME = "Notifications"
    }
}
