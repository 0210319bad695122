/*
 * Fetches a TicketsPermissionsApiModel for the given event id through
 * TicketsRepository.manageTickets and returns it, adding no logic of its own.
 */
package com.cyrivik.events.tickets.usecases

import com.cyrivik.common.usecases.UseCase
import com.cyrivik.events.tickets.data.TicketsRepository
import com.cyrivik.events.tickets.data.model.TicketsPermissionsApiModel

class ManageTicketsUseCase(
    private val ticketsRepository: TicketsRepository

) : UseCase<String, TicketsPermissionsApiModel> {

    override suspend fun onExecute(eventId: String): TicketsPermissionsApiModel {
        return ticketsRepository.manageTickets(eventId)
    }
}
