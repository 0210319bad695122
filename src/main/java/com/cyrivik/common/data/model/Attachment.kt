package com.cyrivik.common.data.model

import android.annotation.SuppressLint
import android.os.Parcelable
import kotlinx.android.parcel.IgnoredOnParcel
import kotlinx.android.parcel.Parcelize

/**
 * One item of an advanced description as the server sends it: its [type] ("text", "image",
 * "button"...) tells which fields of [data] are set. Stored as JSON by AttachmentTypeConverters.
 *
 * @property eventData the event's own details, for the "details" item built on the device.
 */
@SuppressLint("ParcelCreator")
@Parcelize
data class Attachment(
    var id: String? = null,
    var type: String = "",
    var data: AttachmentData? = null,
    var eventData: EventData? = null
) : Parcelable {
    /**
     * The typed form of [data], set by AttachmentsMapper.dbToDomain; transient, so it is neither
     * stored nor sent, and not parcelled.
     */
    @IgnoredOnParcel
    @Transient
    var attachmentType: AttachmentType? = null

    /** The stored form: the same fields in a new object, with no typed form. */
    fun toDb() = copy()
}
