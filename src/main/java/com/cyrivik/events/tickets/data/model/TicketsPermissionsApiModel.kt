/*
 * Response with an error flag and an optional status, ownership and message.
 */
package com.cyrivik.events.tickets.data.model

data class TicketsPermissionsApiModel(
    val error: Boolean,
    val status: TicketStatusApiModel? = null,
    val ownership: TicketsPermissionsOwnershipApiModel? = null,
    val message: String? = null,
)
