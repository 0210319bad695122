/*
 * Wraps the notifications list returned by the API together with its unread count.
 */
package com.cyrivik.activity.model.api

import com.google.gson.annotations.SerializedName

data class NotificationListApiModel(
    @SerializedName("notifications")
    var notifications: List<NotificationApiModel>,
    @SerializedName("unreadCount")
    var unreadCount: Int = 0
)
