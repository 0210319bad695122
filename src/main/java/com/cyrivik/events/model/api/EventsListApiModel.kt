/*
 * Holds one page of events from a JSON response: paging metadata, the events, and the calendars
 * they come from. It meets PagedModel by reading the page token from the nested metadata and
 * handing back items as the item list.
 */
package com.cyrivik.events.model.api

import com.cyrivik.calendar.model.api.CalendarApiModel
import com.cyrivik.common.data.model.PagedModel
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Represents a list of events
 *
 */

class EventsListApiModel(
    @Expose
    @SerializedName("metadata")
    val metaData: EventsMetaData,
    @Expose
    @SerializedName("items")
    val items: List<EventApiModel>,
    @Expose
    @SerializedName("originatingCalendars")
    val calendars: List<CalendarApiModel>
) : PagedModel<String, EventApiModel> {

    override val pageToken: String
        get() = metaData.pageToken

    override val itemList: List<EventApiModel>
        get() = items

    val originatingCalendars: List<CalendarApiModel>
        get() = calendars

    /**
     * results is the count the server sent and is not read by this class.
     */
    data class EventsMetaData(
        @Expose
        @SerializedName("pageToken")
        val pageToken: String,
        @Expose
        @SerializedName("results")
        val results: Int
    )
}
