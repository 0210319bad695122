/*
 * Flat Parcelable record covering the fields of each typed attachment class here, plus
 * thumbnailUrl and widgetId; everything defaults to null or false.
 */
package com.cyrivik.common.data.model

import android.annotation.SuppressLint
import android.os.Parcelable
import com.cyrivik.calendar.model.CalendarSettings
import kotlinx.android.parcel.Parcelize

/**
 * Parcelize generates the CREATOR, so lint's missing-creator check is silenced.
 */
@SuppressLint("ParcelCreator")
@Parcelize
data class AttachmentData(
    val calendarId: String? = null,
    val text: String? = null,
    val url: String? = null,
    val thumbnailUrl: String? = null,
    val widgetId: String? = null,
    val description: String? = null,
    val fileName: String? = null,
    val title: String? = null,
    val calendarSettings: CalendarSettings? = null,
    val showChat: Boolean = false,
    val color: String? = null
) : Parcelable
