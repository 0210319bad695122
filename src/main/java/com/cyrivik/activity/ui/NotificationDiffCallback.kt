/*
 * Lets DiffUtil compare items of any type, matching only Notification pairs: items count as the
 * same by notificationId and as unchanged by equals.
 */
package com.cyrivik.activity.ui

import androidx.recyclerview.widget.DiffUtil
import com.cyrivik.activity.model.db.Notification

internal class NotificationDiffCallback : DiffUtil.ItemCallback<Any>() {
    override fun areItemsTheSame(oldItem: Any, newItem: Any): Boolean =
            oldItem is Notification &&
                    newItem is Notification &&
                    oldItem.notificationId == newItem.notificationId

    /**
     * Any pair that is not two Notifications is reported as changed.
     */
    override fun areContentsTheSame(oldItem: Any, newItem: Any): Boolean =
            oldItem is Notification &&
                    newItem is Notification &&
                    oldItem == newItem
}
