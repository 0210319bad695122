/*
 * Image kind of AttachmentType, holding only a url; @Parcelize parcels that field.
 */
package com.cyrivik.common.data.model

import kotlinx.android.parcel.Parcelize

@Parcelize
class ImageAttachment (val url:String):AttachmentType()
