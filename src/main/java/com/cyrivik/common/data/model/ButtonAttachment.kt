package com.cyrivik.common.data.model

/**
 * Button kind: text and url are required, while color may be absent.
 */
class ButtonAttachment(
    val text: String,
    val url: String,
    val color: String?,
) : AttachmentType()
