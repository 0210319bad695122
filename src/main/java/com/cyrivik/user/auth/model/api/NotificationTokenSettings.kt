/*
 * Body for putNotificationToken, sending only the token under the JSON name notificationToken.
 */
package com.cyrivik.user.auth.model.api

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class NotificationTokenSettings(
    @Expose
    @SerializedName("notificationToken")
    val fcmToken: String? = null
)
