/*
 * Defines the Room row for a calendar link, stored in calendar_links with one row per calendar and
 * user pair, and made Parcelable so it can be passed between Android components.
 */
package com.cyrivik.calendar.link.model.db

import android.annotation.SuppressLint
import android.os.Parcelable
import androidx.room.ColumnInfo
import androidx.room.Embedded
import androidx.room.Entity
import com.cyrivik.user.model.api.Permissions
import kotlinx.android.parcel.Parcelize

@SuppressLint("ParcelCreator")
@Parcelize
@Entity(
    primaryKeys = ["calendar_id", "user_id"],
    tableName = "calendar_links"
)
data class CalendarLink(

    @ColumnInfo(name = "calendar_id")
    var calendarId: String,

    @ColumnInfo(name = "user_id")
    var userId: String,

    @ColumnInfo(name = "is_owner")
    var isOwner: Boolean? = null,

    @ColumnInfo(name = "is_personal")
    var isPersonal: Boolean? = null,

    @ColumnInfo(name = "last_action_type")
    var lastActionType: String? = null,

    @ColumnInfo(name = "action_date")
    var actionDate: String? = null,

    @Embedded
    var permissions: Permissions? = null

) : Parcelable

/**
 * Returns false for a null link or one whose permissions are null; any non-null permissions count
 * as followed.
 */
fun CalendarLink?.isFollowed(): Boolean {
    return this?.permissions != null
}
