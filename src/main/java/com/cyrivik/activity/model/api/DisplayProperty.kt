/*
 * Parcelable value holding a display item's type, text, colour and optional url and request type.
 * @Parcelize generates the parcel code from the constructor properties, so adding one changes the
 * parcel layout.
 */
package com.cyrivik.activity.model.api

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class DisplayProperty(val type: String,
                           val text: String?,
                           val responseText: String,
                           val color: String?,
                           val url: String?,
                           val requestType: String?
) : Parcelable {
    companion object {
        const val REQUEST_TYPE_DELETE: String = "DELETE"
        const val DECLINE_TYPE: String = "deny"
        const val ACCEPT_TYPE: String = "confirm"
    }
}
