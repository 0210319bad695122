/*
 * Parcelable attachment pairing a calendar id with its CalendarSettings and a showChat flag.
 */
package com.cyrivik.common.data.model

import com.cyrivik.calendar.model.CalendarSettings
import kotlinx.android.parcel.Parcelize

@Parcelize
class CalendarSettingsAttachment(
    val calendarId: String,
    val calendarSettings: CalendarSettings,
    val showChat: Boolean
) : AttachmentType()
