/*
 * Illegal-state exception with a fixed message about an empty rsvp id.
 */
package com.cyrivik.events.rsvp

class BlankRsvpIdException : IllegalStateException("RsvpId was empty when trying to update rsvp.")
