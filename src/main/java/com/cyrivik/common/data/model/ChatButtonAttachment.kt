package com.cyrivik.common.data.model

/**
 * Chat button kind carries only the calendar it belongs to.
 */
class ChatButtonAttachment(
    val calendarId: String
): AttachmentType()
