/*
 * Singleton EditEventState subtype with no data, so one shared instance.
 */
package com.cyrivik.events.edit.data.model

object ShowEditAdvancedDescriptionScreen :
    EditEventState()
