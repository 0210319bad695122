/*
 * Parcelable attachment variant with a video URL and an optional thumbnail.
 */
package com.cyrivik.common.data.model

import kotlinx.android.parcel.Parcelize

@Parcelize
class VideoAttachment(val url: String, val thumbnailUrl: String?) : AttachmentType()
