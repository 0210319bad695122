/*
 * Per-calendar settings that one class carries across three layers: JSON through Gson, Room
 * columns, and Android parcels.
 */
package com.cyrivik.calendar.model

import android.os.Parcelable

import androidx.room.ColumnInfo

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import kotlinx.android.parcel.Parcelize

/**
 * JSON keys stay camelCase while Room columns use snake_case, for example enableETA against
 * enable_eta. Every field is nullable with a null default, so an absent key or column stays null
 * rather than false or zero.
 */
@Parcelize
data class CalendarSettings(
        @Expose
        @SerializedName("order")
        @ColumnInfo(name = "order")
        var order: Int? = null,
        @Expose
        @SerializedName("enableChatPushNotifications")
        @ColumnInfo(name = "enable_chat_push_notifications")
        var enableChatPushNotifications: Boolean? = null,
        @Expose
        @SerializedName("enableETA")
        @ColumnInfo(name = "enable_eta")
        var enableETA: Boolean? = null,
        @Expose
        @SerializedName("enableNotices")
        @ColumnInfo(name = "enable_notices")
        var enableNotices: Boolean? = null
): Parcelable
