/*
 * Gson reads one ticket status from JSON by the SerializedName keys, and toDbModel turns it into
 * the TicketStatus entity. The conversion renames some fields and fills a missing remaining-ticket
 * count with zero. Only the color from the nested display properties is kept.
 */
package com.cyrivik.events.tickets.data.model

import com.cyrivik.common.data.model.DbModelTransformable
import com.cyrivik.events.tickets.data.entity.TicketStatus
import com.google.gson.annotations.SerializedName

data class TicketStatusApiModel(
    @SerializedName("boughtTicketText") val boughtTicketText: String?,
    @SerializedName("calendar") val calendar: String?,
    @SerializedName("event") val event: String?,
    @SerializedName("hasTickets") val hasTickets: Boolean = false,
    @SerializedName("isPostingLive") val isPostingLive: Boolean = false,
    @SerializedName("noOfTicketsForEach") val noOfTicketsForEach: Int?,
    @SerializedName("noOfTicketsIssued") val noOfTicketsIssued: Int?,
    @SerializedName("posting") val posting: String?,
    @SerializedName("ticketAmount") val ticketAmount: Int?,
    @SerializedName("ticketText") val ticketText: String?,
    @SerializedName("ticketsRemaining") val ticketsRemaining: Int?,
    @SerializedName("type") val type: String?,
    @SerializedName("url") val url: String?,
    val displayProperties: TicketDisplayProperties?,
) : DbModelTransformable<TicketStatus> {

    /**
     * Maps calendar and event to calendarId and eventId, and hasTickets to bought. A null
     * ticketsRemaining is stored as 0, so a response with no count looks the same as one with none
     * left. hideIcon is dropped, and a null displayProperties gives a null color.
     */
    override fun toDbModel(): TicketStatus {
        return TicketStatus(
            boughtTicketText = boughtTicketText,
            calendarId = calendar,
            eventId = event,
            bought = hasTickets,
            isPostingLive = isPostingLive,
            noOfTicketsForEach = noOfTicketsForEach,
            noOfTicketsIssued = noOfTicketsIssued,
            posting = posting,
            ticketAmount = ticketAmount,
            ticketText = ticketText,
            ticketsRemaining = ticketsRemaining ?: 0,
            type = type,
            url = url,
            color = displayProperties?.color,
        )
    }
}
