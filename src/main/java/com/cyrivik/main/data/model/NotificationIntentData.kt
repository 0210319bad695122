package com.cyrivik.main.data.model

import android.os.Parcelable

/**
 * What a received push notification carries into the app's launch intent; each kind adds the ids
 * its screen needs. type is the FCM "type" for chat and ticket, otherwise its "notificationType".
 */
sealed class NotificationIntentData : Parcelable {
    /**
     * A null title is shown as the app name in the notification.
     */
    abstract val title: String?
    abstract val body: String?
    abstract val type: String?
}
