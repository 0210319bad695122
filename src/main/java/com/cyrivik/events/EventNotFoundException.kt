/*
 * Message-less Throwable type for an event that could not be found.
 */
package com.cyrivik.events

class EventNotFoundException : Throwable()
