/*
 * Converts database Calendar objects for domain use, singly or as a list, with both overloads
 * routed through one private helper.
 */
package com.cyrivik.calendar.model

import com.cyrivik.calendar.model.db.Calendar
import com.cyrivik.common.data.AttachmentsMapper

object CalendarsMapper {

    fun dbToDomain(calendars: List<Calendar>) = calendars.map { attachmentsToDomain(it) }

    fun dbToDomain(calendar: Calendar) = attachmentsToDomain(calendar)

    /**
     * Because of apply, the helper returns the same Calendar instance it receives, and each
     * attachment goes through AttachmentsMapper.
     */
    private fun attachmentsToDomain(calendar: Calendar) = calendar.apply {
        attachments?.map {
            AttachmentsMapper.dbToDomain(it)
        }
    }
}
