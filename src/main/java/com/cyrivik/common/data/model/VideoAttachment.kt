package com.cyrivik.common.data.model

/**
 * The thumbnail may be null.
 */
class VideoAttachment(val url: String, val thumbnailUrl: String?) : AttachmentType()
