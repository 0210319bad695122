/*
 * Carries one ownership entry's type, event, link, ticket text and display properties.
 */
package com.cyrivik.events.tickets.data.model

data class TicketsPermissionsOwnershipApiModel(
  val type: String,
  val event: String,
  val url: String,
  val ticketText: String,
  val displayProperties: TicketDisplayProperties
)
