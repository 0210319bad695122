/*
 * Four nullable flags are mapped to JSON by Gson and to snake_case Room columns, and they pass
 * between Android components as a Parcelable; each defaults to false but may still be set to null.
 */
package com.cyrivik.user.model.api

import android.annotation.SuppressLint
import android.os.Parcelable

import androidx.room.ColumnInfo

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import kotlinx.android.parcel.Parcelize

/**
 * The Parcelize plugin generates the CREATOR, so lint's check for a missing one is silenced.
 */
@SuppressLint("ParcelCreator")
@Parcelize
data class Permissions(
    @Expose
    @SerializedName("canAdd")
    @ColumnInfo(name = "can_add")
    var canAdd: Boolean? = false,
    @Expose
    @SerializedName("canEdit")
    @ColumnInfo(name = "can_edit")
    var canEdit: Boolean? = false,
    @Expose
    @SerializedName("canShare")
    @ColumnInfo(name = "can_share")
    var canShare: Boolean? = false,
    @Expose
    @SerializedName("canView")
    @ColumnInfo(name = "can_view")
    var canView: Boolean? = false
) : Parcelable
