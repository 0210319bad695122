package com.cyrivik.events.model

import com.cyrivik.common.data.AttachmentsMapper
import com.cyrivik.events.model.db.Event

object EventsMapper {

    /**
     * Returns a new list, but it holds the same Event objects, each changed in place.
     */
    fun dbToDomain(events: List<Event>): List<Event> = events.map { dbToDomain(it) }

    /**
     * Maps the attachments in place and returns the same Event, so callers that drop the result
     * still see the mapped attachments.
     */
    fun dbToDomain(event: Event): Event = event.apply {
        attachments = attachments?.map { AttachmentsMapper.dbToDomain(it) }
    }
}
