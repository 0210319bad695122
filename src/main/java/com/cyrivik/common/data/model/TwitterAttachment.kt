package com.cyrivik.common.data.model

/**
 * An attachment that holds only a widget id.
 */
class TwitterAttachment(val widgetId: String) : AttachmentType()
