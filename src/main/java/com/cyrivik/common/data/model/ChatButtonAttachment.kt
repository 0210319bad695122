/*
 * Parcelable attachment type for a chat button, holding only a calendarId.
 */
package com.cyrivik.common.data.model

import kotlinx.android.parcel.Parcelize

@Parcelize
class ChatButtonAttachment(
    val calendarId: String
): AttachmentType()
