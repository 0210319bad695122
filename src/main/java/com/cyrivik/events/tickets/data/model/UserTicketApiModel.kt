/*
 * Gson fills each user ticket from its eventId and ticketId keys, and either may be null.
 */
package com.cyrivik.events.tickets.data.model

import com.google.gson.annotations.SerializedName

data class UserTicketApiModel(
  @SerializedName("eventId")
  val eventId: String?,
  @SerializedName("ticketId")
  val ticketId: String?
)
