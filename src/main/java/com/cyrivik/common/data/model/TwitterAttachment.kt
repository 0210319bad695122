/*
 * Parcelable attachment variant identifying an embedded widget by its id.
 */
package com.cyrivik.common.data.model

import kotlinx.android.parcel.Parcelize

@Parcelize
class TwitterAttachment(val widgetId: String) : AttachmentType()
