/*
 * Chooses which kind of ticket text an event shows and returns a TicketTextType, which
 * TicketTextTypeMapper turns into a string. onExecute tests private predicates in a fixed order,
 * and the first match wins. Bought tickets come first, then a non-blank API ticketText, then sold
 * out. Otherwise a default label is picked from the ticket type string and RSVP status.
 */
package com.cyrivik.events.tickets.usecases

import com.cyrivik.common.usecases.UseCase

class GetTicketTextUseCase : UseCase<GetTicketTextUseCase.Input, TicketTextType> {

    data class Input(
        val ticketText: String?,
        val boughtTicketText: String?,
        val hasBoughtTickets: Boolean,
        val type: String,
        val isRsvpGoing: Boolean,
        val ticketsRemaining: Int,
    )

    /**
     * The order settles overlaps: a "free" type passes both the get and pending checks, so it
     * yields DefaultGetTicketText. For example, unbought tickets with a blank ticketText, 3
     * remaining, type "rsvp" and isRsvpGoing true give DefaultPendingTicketText. An unrecognised
     * type such as "other" falls through to else.
     */
    override suspend fun onExecute(input: GetTicketTextUseCase.Input): TicketTextType = when {
        isDefaultMyTicketText(input) -> TicketTextType.DefaultMyTicketText
        isApiBoughtTicketText(input) -> TicketTextType.ApiBoughtTicketText
        isApiTicketText(input) -> TicketTextType.ApiTicketText
        isSoldOutTicketText(input) -> TicketTextType.DefaultSoldOutTicketText
        isDefaultGetTicketText(input) -> TicketTextType.DefaultGetTicketText
        isDefaultBuyTicketText(input) -> TicketTextType.DefaultBuyTicketText
        isDefaultPendingTicketText(input) -> TicketTextType.DefaultPendingTicketText
        else -> TicketTextType.DefaultGetTicketText
    }

    private fun isDefaultMyTicketText(input: GetTicketTextUseCase.Input) =
        input.hasBoughtTickets && input.boughtTicketText.isNullOrBlank()

    private fun isApiBoughtTicketText(input: GetTicketTextUseCase.Input) =
        input.hasBoughtTickets && !input.boughtTicketText.isNullOrBlank()

    private fun isApiTicketText(input: GetTicketTextUseCase.Input) =
        !input.hasBoughtTickets && !input.ticketText.isNullOrBlank()

    private fun isDefaultBuyTicketText(input: GetTicketTextUseCase.Input) =
        input.isDefaultAvailableUnboughtTicketTextType() && input.isDefaultBuyTicketType()

    private fun isDefaultGetTicketText(input: GetTicketTextUseCase.Input) =
        input.isDefaultAvailableUnboughtTicketTextType() && input.isDefaultGetTicketType()

    private fun isDefaultPendingTicketText(input: GetTicketTextUseCase.Input) =
        input.isDefaultAvailableUnboughtTicketTextType() && input.isDefaultPendingTicketType()

    /**
     * A ticketsRemaining of zero or below counts as sold out. The default get, buy and pending
     * checks need at least one ticket left, so they never overlap with this one.
     */
    private fun isSoldOutTicketText(input: GetTicketTextUseCase.Input) =
        !input.hasBoughtTickets && input.ticketText.isNullOrBlank() && input.ticketsRemaining < 1

    private fun GetTicketTextUseCase.Input.isDefaultAvailableUnboughtTicketTextType() =
        !hasBoughtTickets && ticketText.isNullOrBlank() && ticketsRemaining >= 1

    private fun GetTicketTextUseCase.Input.isDefaultGetTicketType(): Boolean = with(type) {
        this == TICKET_TYPE_FREE ||
                (listOf(TICKET_TYPE_RSVP, TICKET_TYPE_RANDOM).contains(this) && !isRsvpGoing)
    }

    private fun GetTicketTextUseCase.Input.isDefaultPendingTicketType(): Boolean = with(type) {
        this == TICKET_TYPE_FREE ||
                (listOf(TICKET_TYPE_RSVP, TICKET_TYPE_RANDOM).contains(this) && isRsvpGoing)
    }

    private fun GetTicketTextUseCase.Input.isDefaultBuyTicketType() =
        type == TICKET_TYPE_PAID

    /**
     * Type strings are compared with ==, so a value that differs only in case matches none of
     * these.
     */
    companion object {
        private const val TICKET_TYPE_FREE = "free"
        private const val TICKET_TYPE_PAID = "paid"
        private const val TICKET_TYPE_RANDOM = "random"
        private const val TICKET_TYPE_RSVP = "rsvp"
    }
}
