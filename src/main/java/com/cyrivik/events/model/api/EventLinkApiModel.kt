/*
 * Turns one event-to-calendar link read from JSON, whose calendar id comes from the
 * "linkCalendarId" key, into an EventLink entity. The no-argument toDbModel does the mapping, and
 * the overload reuses it and then sets the event id.
 */
package com.cyrivik.events.model.api

import com.cyrivik.common.data.model.DbModelTransformable
import com.cyrivik.events.model.db.EventLink
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * represents a link between an event and a calendar
 *
 */

class EventLinkApiModel(
    @Expose
    @SerializedName("eventId")
    val eventId: String?,
    @Expose
    @SerializedName("userId")
    val userId: String,
    @Expose
    @SerializedName("linkCalendarId")
    val calendarId: String,
    @Expose
    @SerializedName("isOwner")
    val isOwner: Boolean,
    @Expose
    @SerializedName("lastActionType")
    val lastActionType: String,
    @Expose
    @SerializedName("actionDate")
    var actionDate: String?
) : DbModelTransformable<EventLink> {


    /**
     * The argument is assigned after the base conversion, so it replaces any eventId that came
     * from JSON.
     */
    fun toDbModel(eventId: String): EventLink {
        return toDbModel().also {
            it.eventId = eventId
        }
    }

    override fun toDbModel(): EventLink {
        return EventLink(calendarId, userId, isOwner, lastActionType, actionDate).also {
            // A null eventId leaves the entity's eventId as its constructor set it.
            eventId?.let { eventId ->
                it.eventId = eventId
            }
        }
    }
}
