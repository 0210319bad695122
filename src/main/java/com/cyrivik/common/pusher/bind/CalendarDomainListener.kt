package com.cyrivik.common.pusher.bind

import com.cyrivik.common.dependencies.gson
import com.cyrivik.calendar.model.api.CalendarApiModel
import com.google.gson.JsonElement

/**
 * Receives the "calendar" events, each carrying one CalendarApiModel; events without data are dropped.
 */
abstract class CalendarDomainListener : PusherDomainListener() {
    override fun getDomainName() = "calendar"

    override fun onPayloadPush(payload: JsonElement?) {
        // Gson yields null for a null payload, so the typed overload below never gets null. it has
        // the model's type, so this call does not recurse.
        gson.fromJson(payload, CalendarApiModel::class.java)?.let { onPayloadPush(it) }
    }

    abstract fun onPayloadPush(payload: CalendarApiModel)
}
