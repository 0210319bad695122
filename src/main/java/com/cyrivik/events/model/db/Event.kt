/*
 * Models a calendar event as one row of the Room "events" table, as a Parcelable, and as the
 * source of an API request body. Room writes each constructor property to the column named in its
 * annotation. The embedded location's fields are flattened into the same row. The listed type
 * converters handle the non-primitive columns such as tags, attachments and task status.
 * toApiModel copies a subset of the fields into an EventBodyApiModel.
 */
package com.cyrivik.events.model.db

import android.annotation.SuppressLint
import android.os.Parcelable

import androidx.room.ColumnInfo
import androidx.room.Embedded
import androidx.room.Entity
import androidx.room.PrimaryKey
import androidx.room.TypeConverters

import com.cyrivik.R
import com.cyrivik.calendar.CalendarTypeConverters
import com.cyrivik.common.data.model.ApiModelTransformable
import com.cyrivik.common.data.model.Attachment
import com.cyrivik.common.data.model.AttachmentTypeConverters
import com.cyrivik.events.EventsTypeConverters
import com.cyrivik.events.edit.data.model.EventBodyApiModel
import com.cyrivik.events.model.api.ColorSettings
import com.google.gson.annotations.SerializedName

import kotlinx.android.parcel.Parcelize

/**
 * Parcelize generates the CREATOR, so lint's missing-creator warning is suppressed here.
 */
@SuppressLint("ParcelCreator")
@Entity(tableName = "events")
@TypeConverters(
    EventsTypeConverters::class,
    AttachmentTypeConverters::class,
    CalendarTypeConverters::class,
    TaskStatusTypeConverters::class
)
/**
 * Parcelize builds the parcel code from the primary-constructor properties, so every one of them
 * must be a type it can write.
 */
@Parcelize
data class Event(

    @ColumnInfo(name = "event_id") @PrimaryKey var eventId: String,
    @ColumnInfo(name = "originating_calendar_id") var originatingCalendarId: String,
    @ColumnInfo(name = "parent_id") var parentId: String?,
    @ColumnInfo(name = "name") var name: String?,
    @ColumnInfo(name = "details") var details: String? = null,
    @SerializedName("startTimezone") val startTimezone: String?,
    @SerializedName("endTimezone") val endTimezone: String?,
    @ColumnInfo(name = "start_date") var startDate: String,
    @ColumnInfo(name = "end_date") var endDate: String,
    @ColumnInfo(name = "action_date") var actionDate: String? = null,
    @ColumnInfo(name = "last_action_type") var lastActionType: String? = null,
    @ColumnInfo(name = "is_all_day") var isAllDay: Boolean = false,
    @Embedded var location: Location? = null,
    @ColumnInfo(name = "kind") var kind: String? = null,
    @ColumnInfo(name = "tags") var tags: ArrayList<String>? = null,
    @ColumnInfo(name = "going") var going: Int? = null,
    @ColumnInfo(name = "declined") var declined: Int? = null,
    @ColumnInfo(name = "pending") var pending: Int? = null,
    @ColumnInfo(name = "color_type") var colorType: String,
    @ColumnInfo(name = "color") var color: String? = null,
    @ColumnInfo(name = "attachments") var attachments: List<Attachment>?,
    @ColumnInfo(name = "numberOfLinkedCalendars") var numberOfLinkedCalendars: Int,
    @ColumnInfo(name = "shouldHideDate") var shouldHideDate: Boolean? = false,
    @ColumnInfo(name = "shouldHideLocation") var shouldHideLocation: Boolean? = false,
    @ColumnInfo(name = "owner_id") var ownerId: String? = null,
    var taskStatus: TaskStatus? = null

) : Parcelable, ApiModelTransformable<EventBodyApiModel> {

    // Compares field by field instead of using the data-class default, and leaves out parentId and
    // ownerId.
    override fun equals(other: Any?): Boolean {
        // Null and any non-Event value give false before any field is read.
        if (other !is Event) return false
        // Two events that differ only in ownerId, for example "a" and "b", still compare equal,
        // because neither parentId nor ownerId is checked.
        return eventId == other.eventId &&
            originatingCalendarId == other.originatingCalendarId &&
            name == other.name &&
            details == other.details &&
            startTimezone == other.startTimezone &&
            endTimezone == other.endTimezone &&
            startDate == other.startDate &&
            endDate == other.endDate &&
            actionDate == other.actionDate &&
            lastActionType == other.lastActionType &&
            isAllDay == other.isAllDay &&
            location == other.location &&
            kind == other.kind &&
            tags == other.tags &&
            going == other.going &&
            declined == other.declined &&
            pending == other.pending &&
            colorType == other.colorType &&
            color == other.color &&
            attachments == other.attachments &&
            numberOfLinkedCalendars == other.numberOfLinkedCalendars &&
            shouldHideDate == other.shouldHideDate &&
            shouldHideLocation == other.shouldHideLocation &&
            taskStatus == other.taskStatus
    }

    override fun toApiModel(): EventBodyApiModel {
        // The arguments are positional, so their order must match the EventBodyApiModel
        // constructor. parentId comes before originatingCalendarId, unlike the order of the fields
        // here. colorType and color are packed into one ColorSettings. A null location stays null
        // through the safe call.
        val model = EventBodyApiModel(
            eventId,
            parentId,
            originatingCalendarId,
            name,
            details,
            isAllDay,
            startDate,
            endDate,
            startTimezone,
            endTimezone,
            attachments,
            "",
            tags,
            location?.toApiModel(),
            kind,
            ColorSettings(colorType, color),
            null
        )
        // The action date, the going, declined and pending counts, the hide flags, ownerId and
        // taskStatus are not copied into the request body.
        return model
    }

    companion object {
        /**
         * This holds the resource id of the item_request layout, so its value is assigned by the
         * resource compiler rather than fixed here.
         */
        const val ITEM_TYPE_EVENT = R.layout.item_request
    }

}
