package com.cyrivik.events.edit.ui.adapter.eventdetails

import com.cyrivik.events.edit.ui.adapter.EditAdvancedDescriptionViewType

class EventDetailsItem(
    override val id: String = System.currentTimeMillis().toString(),
) : EditAdvancedDescriptionViewType(id) {
    override val viewType: Int
        get() = 1
}
