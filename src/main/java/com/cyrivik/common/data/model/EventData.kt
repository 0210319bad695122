/*
 * Holds one event's display-ready data, mostly preformatted text lines plus visibility, RSVP and
 * ticket fields, as a Parcelable value that can be handed between Android components and restored.
 */
package com.cyrivik.common.data.model

import android.os.Parcelable
import com.cyrivik.events.model.db.Location
import com.cyrivik.events.tickets.model.ui.TicketsPermissionsUiModel
import kotlinx.android.parcel.Parcelize

@Parcelize
data class EventData(
    val eventId: String,
    val calendarId: String,
    val originatingCalendarId: String,
    val title: String,
    val firstTimeLine: String,
    val secondTimeLine: String,
    val location: Location?,
    val firstRsvpLine: String,
    val secondRsvpLine: String,
    val owningCalendarName: String?,
    val otherLinksText: String,
    val tags: ArrayList<String>?,
    val kind: String,

    val shouldHideDates: Boolean,
    val shouldHideLocation: Boolean,
    val rsvpId: String?,
    val rsvpStatus: String?,
    val isInfo: Boolean,
    val hasTicket: Boolean,
    val ticketText: String?,
    val ticketUrl: String?,
    val reminderFireInterval: Int?,
    var ticketsPermissions: TicketsPermissionsUiModel? = TicketsPermissionsUiModel()
) : Parcelable
