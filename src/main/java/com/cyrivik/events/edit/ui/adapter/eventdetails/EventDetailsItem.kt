/*
 * An event details row that carries only an id and reports TYPE_EVENT_DETAILS.
 */
package com.cyrivik.events.edit.ui.adapter.eventdetails

import com.cyrivik.events.edit.ui.adapter.EditAdvancedDescriptionViewType
import com.cyrivik.events.edit.ui.adapter.TYPE_EVENT_DETAILS

/**
 * The default id is the creation time in milliseconds, so items made in the same millisecond get
 * equal ids.
 */
class EventDetailsItem(
    override val id: String = System.currentTimeMillis().toString(),
) : EditAdvancedDescriptionViewType(id) {
    override val viewType: Int
        get() = TYPE_EVENT_DETAILS
}
