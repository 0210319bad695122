/*
 * Defines a notification record with three roles: Room stores it as a row of the "notifications"
 * table, Gson reads it from JSON by the serialized names, and Parcelize lets it pass between
 * Android components. Sender and DisplayProperties values go through the listed type converters,
 * and the fields of Payload are embedded as columns of the same row. The single method builds
 * display text from details and the RSVP flag in the payload.
 */
package com.cyrivik.activity.model.db

import android.annotation.SuppressLint
import android.os.Parcelable
import androidx.room.ColumnInfo
import androidx.room.Embedded
import androidx.room.Entity
import androidx.room.PrimaryKey
import androidx.room.TypeConverters
import com.cyrivik.activity.model.api.DisplayProperties
import com.google.gson.annotations.SerializedName
import kotlinx.android.parcel.Parcelize

/**
 * The calendar, event, payload, rsvp, rsvpId and displayProperties fields carry no SerializedName,
 * so Gson matches them by their Kotlin property names. notificationId is the only non-null field
 * and is the primary key.
 */
@SuppressLint("ParcelCreator")
@Entity(tableName = "notifications")
@TypeConverters(SenderTypeConverters::class, DisplayPropertiesTypeConverters::class)
@Parcelize
data class Notification(
        @PrimaryKey
        @SerializedName("notificationId")
        @ColumnInfo(name = "notification_id")
        var notificationId: String,
        @SerializedName("details")
        @ColumnInfo(name = "details")
        var details: String?,
        @SerializedName("hasBeenRead")
        @ColumnInfo(name = "is_read")
        var hasBeenRead: Boolean?,
        @SerializedName("notificationType")
        @ColumnInfo(name = "notification_type")
        var notificationType: String?,
        @SerializedName("createdDate")
        @ColumnInfo(name = "created_date")
        var createdDate: String?,
        @SerializedName("lastActionType")
        @ColumnInfo(name = "last_action_type")
        var lastActionType: String?,
        @SerializedName("actionDate")
        @ColumnInfo(name = "action_date")
        var actionDate: String?,
        @SerializedName("receiver")
        @ColumnInfo(name = "receiver")
        var receiver: String?,
        @SerializedName("initiator")
        @ColumnInfo(name = "initiator")
        var initiator: String?,
        @SerializedName("sender")
        @ColumnInfo(name = "sender")
        var sender: Sender?,
        @SerializedName("notificationActionUrl")
        @ColumnInfo(name = "notification_action_url")
        var notificationActionUrl: String?,
        @SerializedName("status")
        @ColumnInfo(name = "status")
        var status: String?,
        @SerializedName("shouldShowActions")
        @ColumnInfo(name = "should_show_actions")
        var shouldShowActions: Boolean?,
        @SerializedName("member")
        @ColumnInfo(name = "member")
        var member: String?,
        @SerializedName("memberId")
        @ColumnInfo(name = "member_id")
        var memberId: String?,

        @ColumnInfo(name = "calendar_id")
        var calendarId: String?,
        @ColumnInfo(name = "event_id")
        var eventId: String?,
        @ColumnInfo(name = "calendar_name")
        var calendarName: String?,
        @ColumnInfo(name = "event_name")
        var eventName: String?,

        @Embedded
        var payload: Payload?,
        @ColumnInfo(name = "rsvp")
        var rsvp: String?,
        @ColumnInfo(name = "rsvpId")
        var rsvpId: String?,
        @ColumnInfo(name = "displayProperties")
        var displayProperties: DisplayProperties?
) : Parcelable {
    // With the default empty requiresRsvpText, an RSVP notification still gets the spacer
    // appended. For example, details "Dinner" with text "Please reply" and requiresRsvp true gives
    // "Dinner \n\n\n Please reply".
    fun getTextDetails(requiresRsvpText: String = ""): String? {
        // A null payload or a null requiresRsvp skips the let block, and the elvis then returns
        // details unchanged.
        return payload?.requiresRsvp?.let {
            if (it)
                "$details${" \n\n\n "}$requiresRsvpText"
            else
                details
        } ?: details
    }
}
