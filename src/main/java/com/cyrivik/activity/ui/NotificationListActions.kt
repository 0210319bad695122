/*
 * Click handlers for alert rows. Each takes the clicked View and a view model that may be null,
 * and does nothing when the model is null. viewNotification, openUserProfile and markAsRead cast
 * the View's context to LifecycleOwner and hand it to the router or the model. accept and decline
 * hand a callback to ShareNotificationViewModel that sends any Throwable it gets to showError,
 * which picks the snackbar text.
 */
package com.cyrivik.activity.ui

import android.view.View
import androidx.lifecycle.LifecycleOwner
import com.cyrivik.R
import com.cyrivik.activity.ui.model.NotificationViewModel
import com.cyrivik.activity.ui.model.ShareNotificationViewModel
import com.cyrivik.activity.usecases.ForbiddenChangeStatusError
import com.cyrivik.calendar.detail.fragment.CommunityFragment
import com.cyrivik.common.adapter.base.GenericRecyclerActions
import com.cyrivik.common.dependencies.router
import com.cyrivik.common.utils.makeShortSnackbar
import com.cyrivik.events.activities.EventDetailsActivity
import com.cyrivik.profile.others.ui.OtherUserProfileActivity

/**
 * Clicks on alert rows. Rows are inflated in an activity, which owns the routes and requests.
 */
class NotificationListActions : GenericRecyclerActions() {

    /**
     * Opens what the alert is about, its event if it has one, otherwise its calendar, and marks it
     * read.
     */
    fun viewNotification(view: View, viewModel: NotificationViewModel?) {
        val notification = viewModel?.getNotification() ?: return
        markAsRead(view, viewModel)
        // The cast throws ClassCastException if the row's context is not a LifecycleOwner.
        val owner = view.context as LifecycleOwner
        // Both routes need calendarId, and markAsRead has already run. So an alert without a
        // calendarId is marked read but opens nothing, even when it has an eventId.
        val calendarId = notification.calendarId ?: return
        val eventId = notification.eventId
        if (eventId != null) {
            // The event screen gets both ids through EventDetailsExtras.
            router.push(owner, EventDetailsActivity::class, writeOptions = EventDetailsExtras(eventId, calendarId))
        } else {
            // Without an eventId the calendar screen is pushed instead, and it receives only
            // calendarId, as the "calendarId" string argument.
            router.push(owner, CommunityFragment::class) {
                putString("calendarId", calendarId)
            }
        }
    }

    fun openUserProfile(view: View, viewModel: NotificationViewModel?) {
        // Nothing opens when the model says not to open a profile, or when it has no userId.
        if (viewModel == null || !viewModel.shouldOpenUserProfile()) return
        val userId = viewModel.userId() ?: return
        router.push(view.context as LifecycleOwner, OtherUserProfileActivity::class) {
            putString("userId", userId)
        }
    }

    fun markAsRead(view: View, viewModel: NotificationViewModel?) {
        // Skips the call when isRead is already true, so repeated opens through viewNotification
        // don't ask the model to mark the same alert again.
        if (viewModel == null || viewModel.isRead.get()) return
        viewModel.markAsRead(view.context as LifecycleOwner)
    }

    fun accept(view: View, viewModel: ShareNotificationViewModel?) {
        viewModel?.onAcceptClick { showError(view, it) }
    }

    fun decline(view: View, viewModel: ShareNotificationViewModel?) {
        viewModel?.onDeclineClick { showError(view, it) }
    }

    private fun showError(view: View, error: Throwable) {
        // ForbiddenChangeStatusError gets the not-enough-permissions text, and any other Throwable
        // is shown as a network error.
        val message = if (error is ForbiddenChangeStatusError) R.string.not_enough_permissions
        else R.string.notification_network_error
        view.makeShortSnackbar(view.resources.getString(message)).show()
    }
}
