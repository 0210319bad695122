/*
 * Room entity that links an event to a calendar and a user, with one row for each event, calendar
 * and user combination.
 */
package com.cyrivik.events.model.db

import android.annotation.SuppressLint
import android.os.Parcelable

import androidx.room.ColumnInfo
import androidx.room.Entity

import kotlinx.android.parcel.Parcelize

@Entity(tableName = "event_links", primaryKeys = ["event_id", "calendar_id", "user_id"])
@Parcelize
@SuppressLint("ParcelCreator")
data class EventLink(
    @ColumnInfo(name = "calendar_id") var calendarId: String,
    @ColumnInfo(name = "user_id") var userId: String,
    @ColumnInfo(name = "is_owner") var isOwner: Boolean? = null,
    @ColumnInfo(name = "last_action_type") var lastActionType: String? = null,
    @ColumnInfo(name = "action_date") var actionDate: String? = null,
) : Parcelable {

    /**
     * This is set after construction because it is not a constructor parameter, so Parcelize does
     * not write it to a Parcel.
     */
    @ColumnInfo(name = "event_id")
    lateinit var eventId: String
}
