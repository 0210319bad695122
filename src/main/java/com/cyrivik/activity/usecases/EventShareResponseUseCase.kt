/*
 * Records the user's answer to an event share. If the display property has a URL, it only runs
 * that custom action. Otherwise it updates the RSVP status and then clears the notification's RSVP
 * requirement, saving the new status type.
 */
package com.cyrivik.activity.usecases

import com.cyrivik.activity.INotificationRepository
import com.cyrivik.activity.model.api.DisplayProperty
import com.cyrivik.activity.model.db.Notification
import com.cyrivik.events.rsvp.IRsvpRepository
import com.cyrivik.events.rsvp.RsvpStatus

class EventShareResponseUseCase(
    private val rsvpRepo: IRsvpRepository,
    private val notificationRepo: INotificationRepository
) {
    /**
     * Built from the same notification repository, so custom actions and RSVP flag updates go
     * through one repository instance.
     */
    private val handleCustomActionUseCase: HandleCustomActionUseCase = HandleCustomActionUseCase(notificationRepo)

    suspend fun execute(
        notification: Notification,
        displayProperty: DisplayProperty?,
        newStatusType: String,
        newRsvpStatus: RsvpStatus
    ) {
        // A custom action URL replaces the regular RSVP and notification update
        if (displayProperty?.url != null) return handleCustomActionUseCase.execute(displayProperty)
        rsvpRepo.updateRsvp(notification.rsvpId ?: "", newRsvpStatus.status)
        // This runs after the RSVP update. If updateRsvp throws, the notification keeps its RSVP
        // requirement.
        notificationRepo.updateRequiresRsvp(notification.notificationId, false, newStatusType)
    }
}
