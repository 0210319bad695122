/*
 * Cover image data for a calendar, holding a cropped and a full URL, shared by Gson, Room and
 * parcels.
 */
package com.cyrivik.calendar.model

import android.annotation.SuppressLint
import android.os.Parcelable

import androidx.room.ColumnInfo

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import kotlinx.android.parcel.Parcelize

@SuppressLint("ParcelCreator")
@Parcelize
data class CoverPhoto(
        @Expose
        @SerializedName("croppedUrl")
        @ColumnInfo(name = "cropped_url")
        var croppedUrl: String? = null,
        @Expose
        @SerializedName("url")
        @ColumnInfo(name = "url")
        var url: String? = null
): Parcelable
