package com.cyrivik.common.data.model

/**
 * Holds only the image url; no dimensions or caption are stored.
 */
class ImageAttachment (val url:String):AttachmentType()
