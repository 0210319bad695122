/*
 * An empty Throwable subclass that adds no message, cause or fields.
 */
package com.cyrivik.events.rsvp

class UnknownApiException: Throwable() {

}
