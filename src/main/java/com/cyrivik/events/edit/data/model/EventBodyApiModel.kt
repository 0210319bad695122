/*
 * Immutable holder for an event's fields, built from shared attachment, location and color types.
 * Dates, timezones, recurrence and the repeating rule stay plain strings and are never parsed
 * here.
 */
package com.cyrivik.events.edit.data.model

import com.cyrivik.common.data.model.Attachment
import com.cyrivik.events.model.api.ColorSettings
import com.cyrivik.events.model.api.LocationApiModel

/**
 * Only calendarId is non-null, so every other field, eventId included, may be missing; equality
 * and copy() cover all seventeen properties.
 */
data class EventBodyApiModel(
        val eventId : String?,
        val parentId : String?,
        val calendarId : String,
        val name : String?,
        val details : String?,
        val isAllDay : Boolean?,
        val startDate : String?,
        val endDate : String?,
        val startTimezone : String?,
        val endTimezone : String?,
        val attachments: List<Attachment>?,
        val recurrence : String?,
        val tags : List<String>?,
        val location : LocationApiModel?,
        val kind : String?,
        val colorSettings : ColorSettings?,
        val repeatingRule: String?
)
