/*
 * Stores one calendar member as a Room row in the members table and lets it be passed between
 * Android components as a Parcelable. Its permissions and role sit in the same row rather than in
 * their own tables.
 */
package com.cyrivik.calendar.people.data.entity

import android.os.Parcelable

import androidx.room.ColumnInfo
import androidx.room.Embedded
import androidx.room.Entity
import androidx.room.PrimaryKey

import kotlinx.android.parcel.Parcelize

/**
 * The embedded prefixes give column names such as permissions_can_add and role_role_id. Only
 * memberId is the primary key, so there is one row per member id.
 */
@Entity(tableName = "members")
@Parcelize
data class Member(
    @PrimaryKey
    @ColumnInfo(name = "member_id") val memberId: String,
    @ColumnInfo(name = "calendar_id") var calendarId: String? = null,
    @ColumnInfo(name = "user_id") var userId: String?,
    @ColumnInfo(name = "name") var name: String?,
    @ColumnInfo(name = "email") var email: String?,
    @ColumnInfo(name = "image_link") var imageLink: String?,
    @Embedded(prefix = "permissions_") var permissions: MemberPermissions?,
    @Embedded(prefix = "role_") var role: Role?,
    @ColumnInfo(name = "is_confirmed") var isConfirmed: Boolean,
    @ColumnInfo(name = "created_date") var createDate: String
) : Parcelable
