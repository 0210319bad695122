/*
 * Paged list adapter that maps each Notification's type string to one of three layouts and binds a
 * view model that matches it. getItemViewType picks the share layout, then the view-action layout,
 * then the default layout. onBind repeats the same tests, so each binding cast matches the class
 * generated for the layout already inflated. View models are fetched from the provider using
 * notificationId as the key, so each notification keeps its own instance, and setupNotification
 * loads the item into it.
 */
package com.cyrivik.activity.ui

import androidx.lifecycle.ViewModelProvider

import com.cyrivik.R
import com.cyrivik.activity.model.db.Notification
import com.cyrivik.activity.ui.model.CalendarShareNotificationViewModel
import com.cyrivik.activity.ui.model.CustomShareNotificationViewModel
import com.cyrivik.activity.ui.model.EventShareNotificationViewModel
import com.cyrivik.activity.ui.model.NotificationViewModel
import com.cyrivik.allcal.databinding.NotificationTypeDefaultBinding
import com.cyrivik.allcal.databinding.NotificationTypeShareBinding
import com.cyrivik.allcal.databinding.NotificationTypeViewActionBinding
import com.cyrivik.common.adapter.base.GenericPagedAdapter
import com.cyrivik.common.adapter.base.GenericViewHolder

class ActivityListAdapter : GenericPagedAdapter(NotificationDiffCallback()) {

    override fun onBind(item: Any, viewHolder: GenericViewHolder, viewModelProvider: ViewModelProvider) {
        // Items that are not Notifications are left unbound.
        if (item !is Notification) return
        // The adapter's actions must be a NotificationListActions, and they are handed to both the
        // outer binding and its body include.
        val actions = actions as NotificationListActions
        val dataBinding = viewHolder.dataBinding
        val notification = item
        // Share types are ruled out before view-action types here, as getItemViewType tests share types first.
        if (!isShareAction(notification) && isViewAction(notification.notificationType)) {
            val binding = dataBinding as NotificationTypeViewActionBinding
            binding.body?.actions = actions
            binding.actions = actions
            val viewModel = viewModelProvider.get(notification.notificationId, NotificationViewModel::class.java)
            binding.viewModel = viewModel
            binding.body?.viewModel = viewModel
            viewModel.setupNotification(notification)
            return
        } else if (isCustomShareAction(notification)) {
            val binding = dataBinding as NotificationTypeShareBinding
            binding.actions = actions
            binding.body?.actions = actions
            val viewModel = viewModelProvider.get(notification.notificationId, CustomShareNotificationViewModel::class.java)
            binding.viewModel = viewModel
            binding.body?.viewModel = viewModel
            viewModel.setupNotification(notification)
        } else if (isCalendarShareAction(notification.notificationType)) {
            val binding = dataBinding as NotificationTypeShareBinding
            binding.actions = actions
            binding.body?.actions = actions
            val viewModel = viewModelProvider.get(notification.notificationId, CalendarShareNotificationViewModel::class.java)
            binding.viewModel = viewModel
            binding.body?.viewModel = viewModel
            viewModel.setupNotification(notification)
        } else if (isEventShareAction(notification.notificationType)) {
            val binding = dataBinding as NotificationTypeShareBinding
            binding.actions = actions
            binding.body?.actions = actions
            val viewModel = viewModelProvider.get(notification.notificationId, EventShareNotificationViewModel::class.java)
            binding.viewModel = viewModel
            binding.body?.viewModel = viewModel
            viewModel.setupNotification(notification)
        } else {
            // The default layout only binds its body include. If body is null, no view model is
            // fetched or set up.
            val binding = dataBinding as NotificationTypeDefaultBinding
            binding.body?.actions = actions
            binding.body?.let {
                val viewModel = viewModelProvider.get(notification.notificationId, NotificationViewModel::class.java)
                viewModel.setupNotification(notification)
                it.viewModel = viewModel
            }
        }
    }

    override fun getItemViewType(position: Int): Int {
        // The layout resource ID also serves as the view type value, and every list item is cast
        // to Notification.
        val item = currentList?.get(position) as Notification
        return when {
            // "change calendar ownership" falls here as a share, while "change calendar ownership
            // accepted" is matched below as a view action.
            isShareAction(item) -> R.layout.notification_type_share
            isViewAction(item.notificationType) -> R.layout.notification_type_view_action
            else -> R.layout.notification_type_default
        }
    }

    /**
     * Null or empty displayProperties means the notification is not a custom share.
     */
    private fun isCustomShareAction(notification: Notification) = !notification.displayProperties.isNullOrEmpty()

    private fun isEventShareAction(type: String?) = type == "share event"

    private fun isCalendarShareAction(type: String?) = when (type) {
        "share calendar",
        "organization assign calendar",
        "change calendar ownership" -> true
        else -> false
    }

    private fun isShareAction(item: Notification) = isEventShareAction(item.notificationType) ||
            isCalendarShareAction(item.notificationType) || isCustomShareAction(item)

    /**
     * Exact, case-sensitive string match. A null or unlisted type falls through to the default
     * layout unless it is a share.
     */
    private fun isViewAction(type: String?) = when (type) {

        "event added to calendar",
        "event changed",
        "attendance update",
        "calendar changed",
        "share info event",
        "change calendar ownership accepted",
        "change calendar ownership rejected",
        "share calendar accepted",
        "notify owner for share calendar",
        "rsvp update",
        "ticket"
        -> true
        else -> false
    }
}
