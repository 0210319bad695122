/*
 * Ties each RSVP state to the string it carries in status.
 */
package com.cyrivik.events.rsvp

enum class RsvpStatus(val status: String) {
    GOING("attending"),
    PENDING("pending"),
    NOT_GOING("not attending"),
    IN_THE_LOOP("none")
}
