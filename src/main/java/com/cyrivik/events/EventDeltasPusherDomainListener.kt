/*
 * Parses a raw "deltas" push payload into an EventDeltasApiModel with the shared Gson instance,
 * then hands it to the typed abstract handler that subclasses implement.
 */
package com.cyrivik.events

import com.cyrivik.common.dependencies.gson
import com.cyrivik.common.pusher.bind.PusherDomainListener
import com.google.gson.JsonElement

abstract class EventDeltasPusherDomainListener: PusherDomainListener() {
    override fun getDomainName() = "deltas"

    override fun onPayloadPush(payload: JsonElement?) {
        val parsedPayload = gson.fromJson(payload, EventDeltasApiModel::class.java)
        onPayloadPush(parsedPayload)
    }

    abstract fun onPayloadPush(payload: EventDeltasApiModel)
}
