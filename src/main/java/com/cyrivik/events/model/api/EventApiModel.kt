/*
 * Holds an event as read from the calendar API, with Gson filling each field from its
 * @SerializedName key, and turns it into the database Event through toDbModel. During that
 * conversion the nested RSVP counts, colour settings, display flags and task status are spread
 * into Event's own fields. The link, permission, reminder and originating-calendar data are not
 * passed into Event.
 */
package com.cyrivik.events.model.api

import androidx.room.Embedded
import com.cyrivik.calendar.model.api.CalendarApiModel
import com.cyrivik.common.data.model.Attachment
import com.cyrivik.common.data.model.DbModelTransformable
import com.cyrivik.common.utils.toISO8601UTC
import com.cyrivik.events.model.db.Event
import com.cyrivik.events.model.db.TaskStatus
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import org.joda.time.DateTime

class EventApiModel (

    @Expose
    @SerializedName("eventId")
    var eventId: String,

    @Expose
    @SerializedName("originatingCalendarId")
    var originatingCalendarId: String? = null,



    @Expose
    @SerializedName("parentId")
    var parentId: String?,

    @Expose
    @SerializedName("name")
    var name: String? = null,

    @Expose
    @SerializedName("details")
    var details: String? = null,

    @SerializedName("startTimezone")
    val startTimezone: String? = null,

    @SerializedName("endTimezone")
    val endTimezone: String? = null,

    @Expose
    @SerializedName("startDate")
    var startDate: String? = null,

    @Expose
    @SerializedName("endDate")
    var endDate: String? = null,

    @Expose
    @SerializedName("actionDate")
    var actionDate: String? = null,

    @Expose
    @SerializedName("lastActionType")
    var lastActionType: String? = null,

    @Expose
    @SerializedName("isAllDay")
    var isAllDay: Boolean = false,

    @Expose
    @SerializedName("location")
    var location: LocationApiModel? = null,

    @Expose
    @SerializedName("kind")
    var kind: String? = null,

    @Expose
    @SerializedName("tags")
    var tags: ArrayList<String>? = null,

    @Expose
    @SerializedName("rsvpsStatistics")
    @Embedded
    var rsvpStatistics: RsvpStatistics?,

    @Expose
    @SerializedName("colorSettings")
    @Embedded
    private var colorSettings: ColorSettings? = null,

    @Expose
    @SerializedName("calendarLink")
    var eventLink: EventLinkApiModel?,

    @Expose
    @SerializedName("attachments")
    var attachments: List<Attachment>?,

    @Expose
    @SerializedName("numberOfLinkedCalendars")
    var numberOfLinkedCalendars: Int? = null,

    @Expose
    @SerializedName("extendedProperties")
    var extendedProperties: ExtendedProperties? = null,


    @Expose
    @SerializedName("usersWithPermissions")
    var usersWithPermissions: List<EventLinkApiModel>?,

    @Expose
    @SerializedName(value = "owner",
        alternate = ["ownerId"])
    var ownerId: String? = null,

    @Expose
    @SerializedName("reminders")
    var reminders: List<ReminderApiModel>?,

    @Expose
    @SerializedName("originatingCalendar")
    var originatingCalendar: CalendarApiModel?,

    @Expose
    var taskStatus: TaskStatusApiModel?
) : DbModelTransformable<Event> {

    // Fills gaps with fixed fallbacks. A missing originatingCalendarId becomes "no_api_data". A
    // missing start or end date becomes the current time as an ISO-8601 UTC string, each taken
    // from its own DateTime(), so the two can differ slightly. colorType defaults to "dynamic",
    // numberOfLinkedCalendars to 0 and both hide flags to false. A TaskStatus is always built, and
    // when the API sent no task status its hasBeenCompleted is null. With no rsvpStatistics,
    // going, declined and pending all end up null.
    override fun toDbModel() = Event(
        eventId = eventId,
        originatingCalendarId = originatingCalendarId ?: "no_api_data",
        parentId = parentId,
        name = this.name,
        details = this.details,
        startTimezone = this.startTimezone,
        endTimezone = this.endTimezone,
        startDate = this.startDate?: DateTime().toISO8601UTC(),
        endDate = this.endDate ?: DateTime().toISO8601UTC(),
        actionDate = this.actionDate,
        lastActionType = this.lastActionType,
        isAllDay = this.isAllDay,
        location = this.location?.toDbModel(),
        kind = this.kind,
        tags = this.tags,
        going = this.rsvpStatistics?.going,
        declined = this.rsvpStatistics?.declined,
        pending = this.rsvpStatistics?.pending,
        colorType = this.colorSettings?.type ?: "dynamic",
        color = this.colorSettings?.color,
        attachments = attachments?.map { it.toDb() },
        numberOfLinkedCalendars = numberOfLinkedCalendars ?: 0,
        shouldHideDate = this.extendedProperties?.shouldHideDates ?: false,
        shouldHideLocation = this.extendedProperties?.shouldHideLocation ?: false,
        ownerId = this.ownerId,
        taskStatus = TaskStatus(hasBeenCompleted = this.taskStatus?.hasBeenCompleted)
    )

    // The JSON key "attending" fills going, and "not attending", which contains a space, fills
    // declined. Any count the API leaves out stays null and reaches Event as null.
    data class RsvpStatistics(
        @Expose
        @SerializedName("attending")
        val going: Int? = null,
        @Expose
        @SerializedName("not attending")
        val declined: Int? = null,
        @Expose
        @SerializedName("pending")
        val pending: Int? = null
    )

    // Both flags are non-null here, so toDbModel falls back to false only when the whole
    // extendedProperties object is missing.
    data class ExtendedProperties(
        @Expose
        @SerializedName("shouldHideDates")
        var shouldHideDates: Boolean,
        @Expose
        @SerializedName("shouldHideLocation")
        var shouldHideLocation: Boolean
        )

    // Holds the completion flag, which toDbModel copies into the database TaskStatus.
    data class TaskStatusApiModel(
        @Expose
        var hasBeenCompleted: Boolean
    )

}
