package com.cyrivik.events.data

/**
 * Closed set of ticket action outcomes, so a when over it can be exhaustive.
 */
sealed class TicketActionState {

    object Idle : TicketActionState()

    class OpenChromeTab(val url: String) : TicketActionState()

    class NavigateToLogin(val navData: EventNavData) : TicketActionState()

    class Error(val code: Int?) : TicketActionState()
}
