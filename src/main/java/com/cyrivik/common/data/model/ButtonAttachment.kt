/*
 * Parcelable attachment for a link button: label, target url and optional color.
 */
package com.cyrivik.common.data.model

import kotlinx.android.parcel.Parcelize

@Parcelize
class ButtonAttachment(
    val text: String,
    val url: String,
    val color: String?,
) : AttachmentType()
