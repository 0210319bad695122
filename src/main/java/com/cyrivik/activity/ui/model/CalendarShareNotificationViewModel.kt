/*
 * Answers a calendar share notification by passing it to ShareResponseUseCase along with the
 * inherited display property and a status string: "accepted" when accepting, "rejected" when
 * declining.
 */
package com.cyrivik.activity.ui.model

import com.cyrivik.activity.model.db.Notification
import com.cyrivik.activity.usecases.ShareResponseUseCase
import com.cyrivik.common.dependencies.notificationsRepository

class CalendarShareNotificationViewModel() : ShareNotificationViewModel() {

    /**
     * Created once per view model from the shared notifications repository.
     */
    private val shareResponseUseCase = ShareResponseUseCase(notificationsRepository)

    override suspend fun acceptNotification(n: Notification) {
        return shareResponseUseCase.execute(n, acceptDisplayProperty, "accepted")
    }

    override suspend fun declineNotification(n: Notification) {
        return shareResponseUseCase.execute(n, declineDisplayProperty, "rejected")
    }
}
