/*
 * Callback for an event's assign action, with the caller's edit permission.
 */
package com.cyrivik.requests

interface RequestListener {
    fun onAssignedClick(eventId: String, hasEditPermission: Boolean)
}
