/*
 * Passes its string parameter straight to TicketsRepository.downloadTicketStatus and completes
 * with no result value.
 */
package com.cyrivik.events.tickets.usecases

import com.cyrivik.common.usecases.CompletableUseCase
import com.cyrivik.events.tickets.data.TicketsRepository

class DownloadTicketStatusesUseCase(
    val ticketRepo: TicketsRepository

) : CompletableUseCase<String> {

    override suspend fun onExecute(parameter: String) {
        ticketRepo.downloadTicketStatus(parameter)
    }
}
