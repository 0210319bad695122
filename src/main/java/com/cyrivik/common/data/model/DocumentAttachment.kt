package com.cyrivik.common.data.model

/**
 * Document kind requires title, description, file name and url together.
 */
class DocumentAttachment(
    val title: String,
    val description: String,
    val fileName: String,
    val url: String
) : AttachmentType()
