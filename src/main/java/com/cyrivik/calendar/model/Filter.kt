/*
 * A keyword filter with a display name, colour and enabled flag, serialised through Gson and
 * passed between components as a parcel.
 */
package com.cyrivik.calendar.model

import android.annotation.SuppressLint
import android.os.Parcelable

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import kotlinx.android.parcel.Parcelize

/**
 * Only keyword lacks a default, so Kotlin callers must supply it; otherwise colour falls back to
 * black (#000000) and enabled to false.
 */
@SuppressLint("ParcelCreator")
@Parcelize
data class Filter(
        @Expose
        @SerializedName("displayName")
        var displayName: String? = null,
        @Expose
        @SerializedName("color")
        var color: String? = "#000000",
        @Expose
        @SerializedName("enabled")
        var enabled: Boolean? = false,
        @Expose
        @SerializedName("keyword")
        var keyword: String
) : Parcelable
