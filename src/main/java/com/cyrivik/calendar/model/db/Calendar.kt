/*
 * Defines the calendar record that Room stores in the "calendars" table, that can be passed
 * between Android components as a Parcelable, and that converts into the API model. Cover photo,
 * ranking and settings are embedded as flattened columns, and default permissions get the
 * "default_permission_" prefix. Attachments and filters are stored through the listed type
 * converters. Gson's @Expose marks the server-facing fields; local-only state such as the follow
 * and owner flags, page tokens and RSVP date has none.
 */
package com.cyrivik.calendar.model.db

import android.annotation.SuppressLint
import android.os.Parcelable
import androidx.room.ColumnInfo
import androidx.room.Embedded
import androidx.room.Entity
import androidx.room.Index
import androidx.room.PrimaryKey
import androidx.room.TypeConverters
import com.cyrivik.calendar.CalendarTypeConverters
import com.cyrivik.calendar.model.CalendarSettings
import com.cyrivik.calendar.model.CoverPhoto
import com.cyrivik.calendar.model.Filter
import com.cyrivik.calendar.model.Ranking
import com.cyrivik.calendar.model.api.CalendarApiModel
import com.cyrivik.calendar.model.api.LinkedEntities
import com.cyrivik.common.data.model.ApiModelTransformable
import com.cyrivik.common.data.model.Attachment
import com.cyrivik.common.data.model.AttachmentTypeConverters
import com.cyrivik.user.model.api.Permissions
import com.google.gson.annotations.Expose
import kotlinx.android.parcel.Parcelize

@SuppressLint("ParcelCreator")
@Parcelize
@Entity(tableName = "calendars", indices = [Index(unique = false, value = ["name"])])
@TypeConverters(CalendarTypeConverters::class, AttachmentTypeConverters::class)
data class Calendar(
    @ColumnInfo(name = "calendar_id") @PrimaryKey @Expose var calendarId: String,
    @ColumnInfo(name = "name") @Expose var name: String?,
    @ColumnInfo(name = "details") @Expose var details: String? = null,
    @ColumnInfo(name = "color") @Expose var color: String? = null,
    @ColumnInfo(name = "visibility") @Expose var visibility: String? = null,
    @Embedded @Expose var coverPhoto: CoverPhoto? = null,
    @ColumnInfo(name = "attachments") @Expose var attachments: List<Attachment>? = emptyList(),
    @ColumnInfo(name = "users_count") @Expose var usersCount: Int? = null,
    @Embedded @Expose var ranking: Ranking? = null,
    @Embedded(prefix = "default_permission_") @Expose var defaultPermissions: Permissions?,
    @ColumnInfo(name = "is_followed") var isFollowed: Boolean = false,
    @ColumnInfo(name = "is_owner") var isOwner: Boolean = false,
    @ColumnInfo(name = "filters") var filters: ArrayList<Filter>? = null,
    @ColumnInfo(name = "last_action_type") var lastActionType: String? = null,
    @ColumnInfo(name = "action_date") var actionDate: String? = null,
    @Embedded @Expose var calendarSettings: CalendarSettings? = null,
    @ColumnInfo(name = "past_page_token") var pastPageToken: String? = null,
    @ColumnInfo(name = "future_page_token") var futurePageToken: String? = null,
    @ColumnInfo(name = "last_initial_date") var lastInitialDate: String? = null,
    @ColumnInfo(name = "rsvp_max_action_date") var rsvpMaxDate: String? = null,
    @ColumnInfo(name = "chat_id") var chatId: String? = null
) : Parcelable, ApiModelTransformable<CalendarApiModel> {

    // Declared outside the constructor, so left out of equals, copy and parceling.
    @ColumnInfo(name = "discover_order") var discoverOrder: Int? = -1
    // Both order fields start at -1 and are nullable, so null and -1 are distinct stored values.
    @ColumnInfo(name = "org_order") var orgOrder: Int? = -1

    // Only chatId is wrapped into LinkedEntities. The flags, page tokens, lastInitialDate,
    // rsvpMaxDate and both order fields are left out of the API model.
    override fun toApiModel(): CalendarApiModel = CalendarApiModel(calendarId, name, details, color, visibility,
            coverPhoto, attachments, usersCount, ranking, defaultPermissions, lastActionType, actionDate,
            filters = filters, calendarSettings = calendarSettings, linkedEntities = LinkedEntities(chatId))

    // This is an exact, case-sensitive match, so a null visibility or "Public" yields false.
    val isPublic: Boolean get() = visibility == "public"
}
