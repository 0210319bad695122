package com.cyrivik.common.pusher.bind

import com.cyrivik.common.dependencies.gson
import com.cyrivik.events.model.api.EventLinkApiModel
import com.google.gson.JsonElement

/**
 * Receives the "eventLink" events, each carrying one EventLinkApiModel; events without data are dropped.
 */
abstract class EventLinkDomainListener : PusherDomainListener() {
    override fun getDomainName() = "eventLink"

    override fun onPayloadPush(payload: JsonElement?) {
        // A null payload makes Gson return null, and the event stops here. it is an
        // EventLinkApiModel, so the typed overload is called.
        gson.fromJson(payload, EventLinkApiModel::class.java)?.let { onPayloadPush(it) }
    }

    abstract fun onPayloadPush(payload: EventLinkApiModel)
}
