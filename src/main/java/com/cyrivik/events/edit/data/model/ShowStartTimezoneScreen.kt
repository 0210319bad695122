/*
 * EditEventState subtype that carries a single timezone id as a string.
 */
package com.cyrivik.events.edit.data.model

class ShowStartTimezoneScreen(val timezoneId: String) :
    EditEventState()
