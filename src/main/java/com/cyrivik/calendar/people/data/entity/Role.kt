/*
 * Holds a member's role id and name, which Gson parses and Room embeds into member rows.
 */
package com.cyrivik.calendar.people.data.entity

import android.os.Parcelable

import androidx.room.ColumnInfo
import androidx.room.PrimaryKey

import com.google.gson.annotations.SerializedName

import kotlinx.android.parcel.Parcelize

/**
 * memberId is read as roleId in JSON and stored as role_id in the table.
 */
@Parcelize
data class Role(
    @PrimaryKey
    @SerializedName("roleId")
    @ColumnInfo(name = "role_id") val memberId: String?,
    @SerializedName("name")
    @ColumnInfo(name = "name") val name: String?
) : Parcelable
