/*
 * Gson request body for the share addEvent PUT, sent under the listed JSON field names.
 */
package com.cyrivik.events.rsvp

import com.google.gson.annotations.SerializedName

data class AddEventPutApiModel(
        @SerializedName("eventId") val eventId: String?,
        @SerializedName("calendarIds") val calendarIds: List<String>?,
        @SerializedName("sourceCalendarId") val sourceCalendarId: String?
)
