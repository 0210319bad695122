/*
 * Compile-time constants for event editing: one integer code and one string key.
 */
package com.cyrivik.events.edit

object EditEventConstants{
    const val EDIT_EVENT_ADVANCED_DESCRIPTION_REQUEST_CODE: Int = 500
    const val ADVANCED_DESCRIPTION_EXTRA: String = "advanced_description"
}
