/*
 * Converts description data into adapter items for two screens. The list extension maps edited
 * description elements one-to-one into editor items, picking the item class by the element's
 * runtime type. The Attachment extension picks a display item by the attachment's type string and
 * copies only the data fields that type uses. Callers must handle a null result for unknown types,
 * and two branches throw when required data is absent.
 */
package com.cyrivik.events.edit.ui

import com.cyrivik.common.data.model.Attachment
import com.cyrivik.events.adapter.AdvancedDescriptionViewType
import com.cyrivik.events.adapter.AttachmentItem
import com.cyrivik.events.adapter.CalendarSettingsItem
import com.cyrivik.events.adapter.EventInfoItem
import com.cyrivik.events.edit.ui.adapter.EditAdvancedDescriptionViewType
import com.cyrivik.events.edit.ui.adapter.button.ButtonItem
import com.cyrivik.events.edit.ui.adapter.document.DocumentItem
import com.cyrivik.events.edit.ui.adapter.eventdetails.EventDetailsItem
import com.cyrivik.events.edit.ui.adapter.photo.PhotoItem
import com.cyrivik.events.edit.ui.adapter.text.TextItem
import com.cyrivik.events.edit.ui.adapter.twitter.TwitterItem
import com.cyrivik.events.edit.ui.adapter.video.VideoItem
import com.cyrivik.events.edit.ui.model.AdvancedDescriptionElement
import com.cyrivik.events.edit.ui.model.Button
import com.cyrivik.events.edit.ui.model.Document
import com.cyrivik.events.edit.ui.model.Photo
import com.cyrivik.events.edit.ui.model.Text
import com.cyrivik.events.edit.ui.model.Twitter
import com.cyrivik.events.edit.ui.model.Video

/**
 * The output keeps the input's order and size, because every element yields exactly one item.
 */
fun List<AdvancedDescriptionElement>.toUI(): List<EditAdvancedDescriptionViewType> {
    return map { element ->
        when (element) {
            is Photo -> PhotoItem(element.id, element.url, "", PhotoItem.UploadState.UPLOADED)
            is Text -> TextItem(element.id, element.text)
            is Document -> DocumentItem(
                element.id,
                element.title,
                element.description,
                element.fileName,
                element.url
            )
            is Video -> VideoItem(
                element.id,
                element.url,
                element.thumbnailUrl,
                element.thumbnailUrl,
                VideoItem.UploadState.UPLOADED
            )
            is Button -> ButtonItem(element.id, element.text, element.url, element.color)
            is Twitter -> TwitterItem(element.id, element.embeddedCode)
            else -> EventDetailsItem()
        }
    }
}

/**
 * Returns null for any type string not matched below, so callers can filter unknown attachments
 * out.
 */
fun Attachment.toUI(): AdvancedDescriptionViewType? {
    return when (type) {
        "text" -> {
            // Throws NullPointerException when data or its text is null, unlike the other
            // branches, which pass nulls through.
            AttachmentItem(this.id, this.type, text = data?.text!!)
        }
        "image" -> {
            AttachmentItem(this.id, this.type, url = data?.url)
        }
        "video" -> {
            AttachmentItem(this.id, this.type, url = data?.url, thumbnailUrl = data?.thumbnailUrl)
        }
        "button" -> {
            AttachmentItem(this.id, this.type, text = data?.text, url = data?.url, color = data?.color)
        }
        "document" -> {
            AttachmentItem(this.id, this.type, url = data?.url, title = data?.title,
                    description = data?.description, fileName = data?.fileName)
        }
        "twitter" -> {
            AttachmentItem(this.id, this.type, widgetId = data?.widgetId)
        }
        "chat_button" -> {
            AttachmentItem(this.id, this.type, calendarId = data?.calendarId)
        }
        "details" -> {
            // Needs eventData to be present; a "details" attachment without it throws
            // NullPointerException.
            EventInfoItem(this.id, this.type, eventData!!)
        }
        "calendar_settings" -> {
            // Calendar settings are passed positionally as calendarId, settings and the showChat
            // flag, each possibly null.
            CalendarSettingsItem(this.id, this.type, data?.calendarId,
                    data?.calendarSettings, data?.showChat)
        }
        else -> null
    }
}
