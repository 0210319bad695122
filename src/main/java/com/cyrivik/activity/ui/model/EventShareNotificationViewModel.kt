/*
 * Responds to an event share notification and sets the user's RSVP in the same call. Accept sends
 * "accepted" with GOING and decline sends "rejected" with NOT_GOING, both through
 * EventShareResponseUseCase, which gets both the RSVP and the notifications repositories. The
 * label overrides read the model's accepted and isPending flags.
 */
package com.cyrivik.activity.ui.model

import com.cyrivik.R
import com.cyrivik.activity.model.db.Notification
import com.cyrivik.activity.usecases.EventShareResponseUseCase
import com.cyrivik.common.dependencies.notificationsRepository
import com.cyrivik.common.dependencies.rsvpRepository
import com.cyrivik.events.rsvp.RsvpStatus

class EventShareNotificationViewModel() : ShareNotificationViewModel() {

    private val shareResponseUseCase = EventShareResponseUseCase(rsvpRepository, notificationsRepository)

    override suspend fun acceptNotification(n: Notification) {
        return shareResponseUseCase.execute(n, acceptDisplayProperty, "accepted", RsvpStatus.GOING)
    }

    override suspend fun declineNotification(n: Notification) {
        return shareResponseUseCase.execute(n, declineDisplayProperty, "rejected", RsvpStatus.NOT_GOING)
    }

    override fun defaultAcceptText(notification: NotificationUiModel): Int {
        // An accepted notification shows the accepted label; any other state keeps the plain "yes"
        // text.
        return if (notification.accepted) R.string.notification_accepted else R.string.yes
    }

    override fun defaultDeclineText(notification: NotificationUiModel): Int {
        // The declined label appears only when the notification is neither accepted nor pending.
        // Accepted or pending notifications keep the plain "no" text.
        return if (!notification.accepted && !notification.isPending) R.string.notification_declined else R.string.no
    }
}
