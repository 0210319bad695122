/*
 * Parcelable attachment variant carrying only a text payload.
 */
package com.cyrivik.common.data.model

import kotlinx.android.parcel.Parcelize

@Parcelize
class TextAttachment(val text: String) : AttachmentType()
