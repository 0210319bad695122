package com.cyrivik.events.model

import com.cyrivik.events.data.EventNavData

/**
 * One-off result of an RSVP action. InvalidSession carries the request, so it can be replayed
 * after the user logs in. Not sealed: the screens react only to the failures and skip Success.
 */
abstract class RsvpActionState {

    /**
     * These objects carry no data, so check them with is or ==.
     */
    object Success : RsvpActionState()

    object LockedRsvp : RsvpActionState()

    object ActionNotCompleted : RsvpActionState()

    class InvalidSession(val eventData: EventNavData) : RsvpActionState()
}
