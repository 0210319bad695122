package com.cyrivik.events.model.db

import android.annotation.SuppressLint
import android.os.Parcelable
import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import kotlinx.android.parcel.Parcelize

/**
 * The reminders table.
 *
 * @property reminderId primary key of the reminder.
 * @property eventId the event the reminder belongs to.
 * @property fireInterval interval at which the reminder fires.
 * @property fireDate date the reminder fires; not written to the parcel.
 */
@SuppressLint("ParcelCreator")
@Entity(tableName = "reminders")
@Parcelize
data class Reminder(
    @PrimaryKey
    @ColumnInfo(name = "reminder_id")
    val reminderId: String,

    @ColumnInfo(name = "is_personal")
    val isPersonal: Boolean,

    @ColumnInfo(name = "fire_interval")
    val fireInterval: Int,

    @ColumnInfo(name = "event_id")
    val eventId: String
): Parcelable {
    /**
     * Declared in the class body, outside the constructor, so Parcelize leaves it out of the
     * parcel while Room still maps it to a column. A copy that comes back from a parcel has it
     * uninitialized, and reading it throws until it is set.
     */
    @ColumnInfo(name = "fire_date")
    lateinit var fireDate: String
}
