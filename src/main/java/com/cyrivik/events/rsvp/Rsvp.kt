/*
 * Room entity for the rsvp table, keyed by id, whose calendar-id set is stored through
 * RsvpTypeConverters.
 */
package com.cyrivik.events.rsvp

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import androidx.room.TypeConverters

@Entity(tableName = "rsvp")
@TypeConverters(RsvpTypeConverters::class)
data class Rsvp(
        @PrimaryKey @ColumnInfo(name = "id") val rsvpId: String,
        @ColumnInfo(name = "event_id") val eventId: String,
        @ColumnInfo(name = "calendar_id") val calendarIds: MutableSet<String>,
        @ColumnInfo(name = "status") val status: String?,
        @ColumnInfo(name = "attendance_status") val attendanceStatus: String?,
        @ColumnInfo(name = "action_date") val actionDate: String
) {

}
