/*
 * Gson-mapped rsvp from the API, turned into the Room Rsvp entity by toDbModel.
 */
package com.cyrivik.events.rsvp

import com.cyrivik.common.data.model.DbModelTransformable
import com.google.gson.annotations.SerializedName

data class RsvpApiModel(
        @SerializedName("eventId") val eventId: String,
        @SerializedName("calendarId") val calendarId: String?,
        @SerializedName("status") val status: String?,
        @SerializedName("attendanceStatus") val attendanceStatus: String?,
        @SerializedName("actionDate") val actionDate: String,
        @SerializedName("rsvpId") val rsvpId: String
) : DbModelTransformable<Rsvp> {
    override fun toDbModel(): Rsvp {
        val cals = mutableSetOf<String>()
        // A null calendarId gives an empty set and any other value a one-element set, so
        // calendarId "c1" yields {"c1"}.
        calendarId?.let { cals.add(it) }
        // The returned set is a fresh mutable set, so later calendar ids can be added to the
        // entity.
        return Rsvp(rsvpId = rsvpId, eventId = eventId, status = status, calendarIds = cals, attendanceStatus = attendanceStatus, actionDate = actionDate)
    }
}
