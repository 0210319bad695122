/*
 * Turns the loosely typed data of an attachment into one typed form chosen by its type string.
 * dbToDomain writes the result of the private toAttachmentType into the attachment itself, so
 * callers keep the same object and read attachmentType afterwards.
 */
package com.cyrivik.common.data

import com.cyrivik.common.data.model.Attachment
import com.cyrivik.common.data.model.AttachmentType
import com.cyrivik.common.data.model.ButtonAttachment
import com.cyrivik.common.data.model.CalendarSettingsAttachment
import com.cyrivik.common.data.model.ChatButtonAttachment
import com.cyrivik.common.data.model.DocumentAttachment
import com.cyrivik.common.data.model.ImageAttachment
import com.cyrivik.common.data.model.TextAttachment
import com.cyrivik.common.data.model.TwitterAttachment
import com.cyrivik.common.data.model.VideoAttachment

object AttachmentsMapper {

    /**
     * Sets the attachment's typed form from its type and data and returns the same attachment. It
     * stays null for an unknown type, for "details", and when a field its kind requires is missing.
     */
    fun dbToDomain(attachment: Attachment): Attachment = attachment.apply {
        // Assigns on every call, so a typed form set before is replaced, by null too when the data
        // no longer fits its type.
        attachmentType = toAttachmentType(this)
    }

    private fun toAttachmentType(attachment: Attachment): AttachmentType? {
        // With no data every type maps to null, before the type string is looked at.
        val data = attachment.data ?: return null
        return when (attachment.type) {
            "text" -> data.text?.let { TextAttachment(it) }
            "image" -> data.url?.let { ImageAttachment(it) }
            "video" -> data.url?.let { VideoAttachment(it, data.thumbnailUrl) }
            "button" -> if (data.text != null && data.url != null) ButtonAttachment(data.text, data.url, data.color) else null
            "twitter" -> data.widgetId?.let { TwitterAttachment(it) }
            "document" -> if (data.title != null && data.description != null && data.fileName != null && data.url != null) {
                DocumentAttachment(data.title, data.description, data.fileName, data.url)
            } else null
            "chat_button" -> data.calendarId?.let { ChatButtonAttachment(it) }
            "calendar_settings" -> if (data.calendarId != null && data.calendarSettings != null) {
                CalendarSettingsAttachment(data.calendarId, data.calendarSettings, data.showChat)
            } else null
            else -> null
        }
    }
}
