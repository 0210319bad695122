/*
 * Description entry that holds calendar settings and a chat flag.
 */
package com.cyrivik.events.adapter

import com.cyrivik.calendar.model.CalendarSettings

/**
 * The id and type values go to the base constructor, and the other fields default to null.
 */
data class CalendarSettingsItem(
    override val id: String? = null,
    override val type: String,
    val calendarId: String? = null,
    val calendarSettings: CalendarSettings? = null,
    val showChat: Boolean? = null
) : AdvancedDescriptionViewType(id, type)
