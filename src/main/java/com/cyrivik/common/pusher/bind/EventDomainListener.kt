package com.cyrivik.common.pusher.bind

import com.cyrivik.common.dependencies.gson
import com.cyrivik.events.model.api.EventApiModel
import com.google.gson.JsonElement

/**
 * Receives the "event" events, each carrying one EventApiModel; events without data are dropped.
 */
abstract class EventDomainListener : PusherDomainListener() {
    override fun getDomainName() = "event"

    override fun onPayloadPush(payload: JsonElement?) {
        // A null payload makes Gson return null, and the event stops here. The typed overload is
        // chosen by the argument's type.
        gson.fromJson(payload, EventApiModel::class.java)?.let { onPayloadPush(it) }
    }

    abstract fun onPayloadPush(payload: EventApiModel)
}
