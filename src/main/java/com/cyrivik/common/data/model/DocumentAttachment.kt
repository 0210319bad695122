/*
 * Parcelable document attachment with required title, description, file name and url.
 */
package com.cyrivik.common.data.model

import kotlinx.android.parcel.Parcelize

@Parcelize
class DocumentAttachment(
    val title: String,
    val description: String,
    val fileName: String,
    val url: String
) : AttachmentType()
