package com.cyrivik.common.pusher.bind

import com.google.gson.JsonElement

/**
 * Receives the "calendarDeltas" events, which only say that the user's calendars changed.
 */
abstract class CalendarDeltasDomainListener : PusherDomainListener() {
    override fun getDomainName() = "calendarDeltas"

    /**
     * The payload may be null and is ignored. Only the arrival of the event matters.
     */
    override fun onPayloadPush(payload: JsonElement?) {
        onPushEvent()
    }

    abstract fun onPushEvent()
}
