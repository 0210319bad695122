/*
 * Answers a share notification. When the display property carries a URL, only the custom action
 * runs. Otherwise the notification's ID, action URL and new status type go to respondToShare.
 */
package com.cyrivik.activity.usecases

import com.cyrivik.activity.INotificationRepository
import com.cyrivik.activity.model.api.DisplayProperty
import com.cyrivik.activity.model.db.Notification

class ShareResponseUseCase(
    private val notificationRepo: INotificationRepository
) {
    private val handleCustomActionUseCase: HandleCustomActionUseCase = HandleCustomActionUseCase(notificationRepo)

    suspend fun execute(
        notification: Notification,
        displayProperty: DisplayProperty?,
        newStatusType: String
    ) = when(displayProperty != null && displayProperty.url != null) {
        // Here respondToShare is not called, so no share response is recorded for this
        // notification.
        true -> handleCustomActionUseCase.execute(displayProperty)
        else -> notificationRepo.respondToShare(
            notification.notificationId,
            notification.notificationActionUrl,
            newStatusType
        )
    }
}
