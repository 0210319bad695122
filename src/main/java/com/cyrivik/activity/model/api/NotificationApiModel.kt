/*
 * Holds one notification as Gson reads it from JSON, with each property bound to its key by
 * @SerializedName, and converts it into the Notification database model. Most values pass through
 * to that model unchanged. The nested calendar and event objects are not kept whole: only their id
 * and name are copied into flat columns. Sender, Payload and DisplayProperties objects are handed
 * over as they are.
 */
package com.cyrivik.activity.model.api

import com.cyrivik.activity.model.db.Notification
import com.cyrivik.activity.model.db.Payload
import com.cyrivik.activity.model.db.Sender
import com.cyrivik.calendar.model.api.CalendarApiModel
import com.cyrivik.common.data.model.DbModelTransformable
import com.cyrivik.events.model.api.EventApiModel
import com.google.gson.annotations.SerializedName

/**
 * Only notificationId and actionDate are declared non-null; every other property is nullable, so a
 * missing JSON key leaves that value null.
 */
data class NotificationApiModel(
    @SerializedName("notificationId")
    var notificationId: String,
    @SerializedName("details")
    var details: String?,
    @SerializedName("hasBeenRead")
    var hasBeenRead: Boolean?,
    @SerializedName("notificationType")
    var notificationType: String?,
    @SerializedName("createdDate")
    var createdDate: String?,
    @SerializedName("lastActionType")
    var lastActionType: String?,
    @SerializedName("actionDate")
    var actionDate: String,
    @SerializedName("receiver")
    var receiver: String?,
    @SerializedName("initiator")
    var initiator: String?,
    @SerializedName("sender")
    var sender: Sender?,
    @SerializedName("calendar")
    var calendar: CalendarApiModel?,
    @SerializedName("notificationActionUrl")
    var notificationActionUrl: String?,
    @SerializedName("status")
    var status: String?,
    @SerializedName("shouldShowActions")
    var shouldShowActions: Boolean?,
    @SerializedName("event")
    var event: EventApiModel?,
    @SerializedName("member")
    var member: String?,
    @SerializedName("memberId")
    var memberId: String?,
    @SerializedName("payload")
    var payload: Payload?,
    @SerializedName("rsvp")
    var rsvp: String?,
    @SerializedName("rsvpId")
    var rsvpId: String?,
    @SerializedName("displayProperties")
    var displayProperties: DisplayProperties?
) : DbModelTransformable<Notification> {

    /**
     * Maps fields one to one by name, flattening calendar and event with safe calls. For example,
     * a calendar with id "c1" and name "Team" gives calendarId "c1" and calendarName "Team". A
     * null calendar gives null for both, and the same holds for event.
     */
    override fun toDbModel(): Notification {
        return Notification(
            notificationId = notificationId,
            details = details,
            hasBeenRead = hasBeenRead,
            notificationType = notificationType,
            createdDate = createdDate,
            lastActionType = lastActionType,
            actionDate = actionDate,
            receiver = receiver,
            initiator = initiator,
            sender = sender,
            notificationActionUrl = notificationActionUrl,
            status = status,
            shouldShowActions = shouldShowActions,
            member = member,
            memberId = memberId,
            calendarId = calendar?.calendarId,
            eventId = event?.eventId,
            calendarName = calendar?.name,
            eventName = event?.name,
            payload = payload,
            rsvp = rsvp,
            rsvpId = rsvpId,
            displayProperties = displayProperties
        )
    }
}
