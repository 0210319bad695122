/*
 * Body that putNotification sends to set one notification's read flag.
 */
package com.cyrivik.activity.api.model

data class ReadNotificationBody(val hasBeenRead: Boolean, val notificationId: String)
