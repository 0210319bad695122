package com.cyrivik.events.tickets.ui

import android.net.Uri
import com.cyrivik.common.dependencies.serverUrl

object TicketUrlBuilder {

    fun getBuyTicketUrl(loginToken: String, calendarId: String?, eventId: String?, ticketUrl: String?): String {

        // A null calendarId or eventId is interpolated as the literal text "null" in the path.
        val defaultTicketUrl = serverUrl("https://api.tickets.eventhost.example/user/$loginToken/calendar/$calendarId/event/$eventId/tickets")

        // URLs without a scheme get "https://" prepended
        return (Uri.parse(if (ticketUrl == null) defaultTicketUrl else "$ticketUrl${if (ticketUrl.contains('?')) '&' else '?'}token=$loginToken")
            .let { uri ->
                if (uri.scheme != null) {
                    // A custom ticketUrl gets the token appended, joined with '&' when it
                    // already has a query.
                    uri.toString()
                } else {
                    "https://${uri}"
                }
            })
    }
}
