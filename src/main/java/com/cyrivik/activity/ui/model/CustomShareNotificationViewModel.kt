/*
 * Handles accept and decline for a custom share notification. Both delegate to
 * ShareResponseUseCase and differ only in the display property and status string they pass.
 */
package com.cyrivik.activity.ui.model

import com.cyrivik.activity.model.db.Notification
import com.cyrivik.activity.usecases.ShareResponseUseCase
import com.cyrivik.common.dependencies.notificationsRepository

class CustomShareNotificationViewModel : ShareNotificationViewModel() {

    /**
     * Uses the same use case and status strings as the calendar variant.
     */
    private val shareResponseUseCase = ShareResponseUseCase(notificationsRepository)

    override suspend fun acceptNotification(n: Notification) {
        return shareResponseUseCase.execute(n, acceptDisplayProperty, "accepted")
    }

    override suspend fun declineNotification(n: Notification) {
        return shareResponseUseCase.execute(n, declineDisplayProperty, "rejected")
    }
}
