package com.cyrivik.events.edit.usecases.mappers

import com.cyrivik.common.data.model.Attachment
import com.cyrivik.common.data.model.AttachmentData
import com.cyrivik.common.data.model.ButtonAttachment
import com.cyrivik.common.data.model.DocumentAttachment
import com.cyrivik.common.data.model.ImageAttachment
import com.cyrivik.common.data.model.TextAttachment
import com.cyrivik.common.data.model.TwitterAttachment
import com.cyrivik.common.data.model.VideoAttachment
import com.cyrivik.events.edit.ui.adapter.EditAdvancedDescriptionViewType
import com.cyrivik.events.edit.ui.adapter.button.ButtonItem
import com.cyrivik.events.edit.ui.adapter.document.DocumentItem
import com.cyrivik.events.edit.ui.adapter.photo.PhotoItem
import com.cyrivik.events.edit.ui.adapter.text.TextItem
import com.cyrivik.events.edit.ui.adapter.twitter.TwitterItem
import com.cyrivik.events.edit.ui.adapter.video.VideoItem
import com.cyrivik.events.edit.ui.model.AdvancedDescriptionElement
import com.cyrivik.events.edit.ui.model.Button
import com.cyrivik.events.edit.ui.model.Document
import com.cyrivik.events.edit.ui.model.EventDetails
import com.cyrivik.events.edit.ui.model.Photo
import com.cyrivik.events.edit.ui.model.Text
import com.cyrivik.events.edit.ui.model.Twitter
import com.cyrivik.events.edit.ui.model.Video

/**
 * Each known type string needs a non-null id and an attachmentType of the matching subclass.
 * Otherwise the !! or the cast throws, and the whole conversion fails. Any other type becomes an
 * empty EventDetails, so there is always one output element per input.
 */
fun List<Attachment>.toDomain(): List<AdvancedDescriptionElement> {
    return map {
        when (it.type) {
            "button" -> {
                val buttonAttachment = it.attachmentType as ButtonAttachment
                Button(id = it.id!!,
                    url = buttonAttachment.url,
                    text = buttonAttachment.text,
                    color = buttonAttachment.color)
            }
            "twitter" -> {
                Twitter(id = it.id!!,
                    embeddedCode = (it.attachmentType as TwitterAttachment).widgetId)
            }
            "text" -> {
                Text(id = it.id!!, text = (it.attachmentType as TextAttachment).text)
            }
            "image" -> {
                Photo(id = it.id!!, url = (it.attachmentType as ImageAttachment).url)
            }
            "video" -> {
                val video = it.attachmentType as VideoAttachment
                // A null thumbnailUrl becomes an empty string.
                Video(id = it.id!!, url = video.url, thumbnailUrl = video.thumbnailUrl ?: "")
            }
            "document" -> {
                val document = it.attachmentType as DocumentAttachment
                Document(id = it.id!!,
                    title = document.title,
                    description = document.description,
                    fileName = document.fileName,
                    url = document.url)
            }
            else -> {
                EventDetails()
            }
        }
    }
}

/**
 * Items matching no branch below become a "details" attachment with empty data, so every input
 * item yields exactly one attachment.
 */
fun List<EditAdvancedDescriptionViewType>.toApi(): List<Attachment> {
    return map { item ->
        when (item) {
            is PhotoItem -> {
                val attachment = Attachment()
                // A non-empty awsUrl takes precedence over url; only an empty awsUrl falls back to
                // url.
                val imageValue = if (item.awsUrl.isNotEmpty()) item.awsUrl else item.url
                attachment.type = "image"
                attachment.data = AttachmentData(url = imageValue)
                attachment
            }
            is TextItem -> {
                val attachment = Attachment()
                attachment.type = "text"
                attachment.data = AttachmentData(text = item.text)
                attachment
            }
            is DocumentItem -> {
                val attachment = Attachment()
                attachment.type = "document"
                attachment.data = AttachmentData(title = item.title, fileName = item.fileName, description = item.description, url = item.url)
                attachment
            }
            is VideoItem -> {
                val attachment = Attachment()
                attachment.type = "video"
                attachment.data = AttachmentData(url = item.videoUrl, thumbnailUrl = item.thumbnailUrl)
                attachment
            }
            is ButtonItem -> {
                val attachment = Attachment()
                attachment.type = "button"
                // Only the last six characters of the colour are kept, so "#FF3366CC" becomes
                // "3366CC". A null colorHex stays null, and a shorter string is sent whole.
                attachment.data = AttachmentData(text = item.title, url = item.url, color = item.colorHex?.takeLast(6))
                attachment
            }
            is TwitterItem -> {
                val attachment = Attachment()
                attachment.type = "twitter"
                attachment.data = AttachmentData(widgetId = item.embeddedCode)
                attachment
            }
            else -> {
                val attachment = Attachment()
                attachment.type = "details"
                attachment.data = AttachmentData()
                attachment
            }
        }
    }
}
