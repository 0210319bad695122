/*
 * Describes a video element by its id, url and thumbnail url.
 */
package com.cyrivik.events.edit.ui.model

class Video (
    val id: String,
    val url: String,
    val thumbnailUrl: String
) : AdvancedDescriptionElement
