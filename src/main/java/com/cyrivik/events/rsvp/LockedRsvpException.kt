/*
 * Plain Throwable subclass that carries no message or cause.
 */
package com.cyrivik.events.rsvp

class LockedRsvpException : Throwable()
