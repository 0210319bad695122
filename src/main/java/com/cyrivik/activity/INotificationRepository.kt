/*
 * Declares the notification operations callers need without the concrete repository: custom URL
 * requests, share replies, RSVP updates and the system notification switch.
 */
package com.cyrivik.activity

import okhttp3.ResponseBody

interface INotificationRepository {
    suspend fun getCustomAction(url: String): ResponseBody?
    suspend fun deleteCustomAction(url: String): ResponseBody?
    fun areNotificationsEnabled(): Boolean
    suspend fun updateRequiresRsvp(notificationId: String, updatedRequiresRsvp: Boolean, status: String)
    suspend fun respondToShare(notificationId: String, notificationActionUrl: String?, newStatus: String)
}
