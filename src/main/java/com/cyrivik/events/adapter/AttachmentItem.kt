/*
 * Immutable data holder for one attachment entry in an advanced description. Only type is
 * required, and every other field defaults to null.
 */
package com.cyrivik.events.adapter

data class AttachmentItem(
    override val id: String? = null,
    override val type: String,
    val text: String? = null,
    val url: String? = null,
    val thumbnailUrl: String? = null,
    val color: String? = null,
    val widgetId: String? = null,
    val title: String? = null,
    val description: String? = null,
    val fileName: String? = null,
    val calendarId: String? = null
) : AdvancedDescriptionViewType(id, type)
