/*
 * Exposes one Notification to data binding as observable fields. setupNotification copies the
 * sender, formatted times and read flag into them. getSpannedText builds the body with the
 * calendar and event names in bold. markAsRead asks the repository and sets isRead on success.
 * Subclasses read the stored notification through the protected field, so until setupNotification
 * runs the other methods return empty builders, null values or do nothing.
 */
package com.cyrivik.activity.ui.model

import android.graphics.Typeface
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.StyleSpan

import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModel

import com.cyrivik.activity.model.db.Notification
import com.cyrivik.common.data.resource.Resource
import com.cyrivik.common.data.resource.Status
import com.cyrivik.common.dependencies.notificationsRepository
import com.cyrivik.common.utils.fromIsoToFormattedString
import com.cyrivik.common.utils.getSequenceIndexes

import okhttp3.ResponseBody

open class NotificationViewModel : ViewModel() {

    @JvmField protected var notification: Notification? = null
    var senderName = ObservableField<String>()
    var senderImageLink = ObservableField<String>()
    var details = ObservableField<SpannableStringBuilder>()
    var hourText = ObservableField<String>()
    var dateText = ObservableField<String>()
    var isRead = ObservableBoolean()

    open fun setupNotification(newNotification: Notification) {
        // Setting an equal notification again does nothing. A null sender leaves the previous
        // sender name and image in place.
        if (notification != newNotification) {
            newNotification.sender?.let {
                senderImageLink.set(it.imageLink)
                senderName.set(it.name)
            }
            val actionDate = newNotification.actionDate
            // A null actionDate sets both the hour and the date text to null.
            val hour = actionDate?.fromIsoToFormattedString(1)
            val day = actionDate?.fromIsoToFormattedString(7)
            dateText.set(day)
            hourText.set(hour)
            // A missing read flag counts as unread.
            isRead.set(newNotification.hasBeenRead ?: false)
            notification = newNotification
        }
    }

    fun getSpannedText(rsvpQuestionStr: String): SpannableStringBuilder {
        val text = notification?.getTextDetails(rsvpQuestionStr)
        return if (text != null) {
            // getSequenceIndexes yields start and end pairs for the names, and each pair gets its
            // own bold span. A null text returns an empty builder instead.
            val boldPropertyList = text.getSequenceIndexes(listOf(notification?.calendarName, notification?.eventName))
            SpannableStringBuilder(text).apply {
                for (b in boldPropertyList) {
                    setSpan(StyleSpan(Typeface.BOLD), b.first, b.second, Spanned.SPAN_INCLUSIVE_INCLUSIVE)
                }
            }
        } else {
            SpannableStringBuilder()
        }
    }

    fun markAsRead(lifecycleOwner: LifecycleOwner) {
        notification?.let { safeNotification ->
            notificationsRepository
                .markAsRead(safeNotification.notificationId)
                .observe(lifecycleOwner, Observer { resource: Resource<ResponseBody>? ->
                    if (resource?.status == Status.SUCCESS) {
                        isRead.set(true)
                    }
                })
        }
    }

    /**
     * Returns true for every type except "organization add", including when no notification is
     * set.
     */
    fun shouldOpenUserProfile() = notification?.notificationType != "organization add"
    fun userId() = notification?.initiator

    fun getNotification() = notification
}
