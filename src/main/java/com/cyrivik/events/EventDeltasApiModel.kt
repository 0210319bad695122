/*
 * Maps a JSON object's "type" and "calendarId" fields through Gson; a missing field leaves its
 * property null.
 */
package com.cyrivik.events

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class EventDeltasApiModel(
    @Expose
    @SerializedName("type")
    val type: String?,
    @Expose
    @SerializedName("calendarId")
    val calendarId: String?
)
