package com.cyrivik.common.pusher.bind

import com.cyrivik.common.dependencies.gson
import com.cyrivik.calendar.link.model.api.CalendarLinkApiModel
import com.google.gson.JsonElement

/**
 * Receives the "calendarLink" events, each carrying one CalendarLinkApiModel; events without data are dropped.
 */
abstract class CalendarLinkDomainListener : PusherDomainListener() {
    override fun getDomainName() = "calendarLink"

    override fun onPayloadPush(payload: JsonElement?) {
        // Gson yields null for a null payload, which drops the event. it has the model's type, so
        // this calls the typed overload rather than this method.
        gson.fromJson(payload, CalendarLinkApiModel::class.java)?.let { onPayloadPush(it) }
    }

    abstract fun onPayloadPush(payload: CalendarLinkApiModel)
}
