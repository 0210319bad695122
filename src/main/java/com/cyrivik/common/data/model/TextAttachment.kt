package com.cyrivik.common.data.model

/**
 * An attachment that holds plain text.
 */
class TextAttachment(val text: String) : AttachmentType()
