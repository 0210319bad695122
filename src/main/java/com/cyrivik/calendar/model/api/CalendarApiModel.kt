/*
 * Gson-mapped calendar payload that becomes a Room Calendar entity through toDbModel. The follow
 * and owner flags are not read from JSON directly. They are derived from the nested currentUser
 * object. Optional lists and counts get fallback values during conversion, and the chat id is
 * pulled out of linkedEntities.
 */
package com.cyrivik.calendar.model.api

import androidx.room.Embedded
import com.cyrivik.calendar.link.model.api.CalendarLinkApiModel
import com.cyrivik.calendar.model.CalendarSettings
import com.cyrivik.calendar.model.CoverPhoto
import com.cyrivik.calendar.model.Filter
import com.cyrivik.calendar.model.Ranking
import com.cyrivik.calendar.model.db.Calendar
import com.cyrivik.common.data.model.Attachment
import com.cyrivik.common.data.model.DbModelTransformable
import com.cyrivik.user.model.api.Permissions
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import kotlin.math.abs

/**
 * Most fields are mutable and nullable, so a partial JSON object still deserializes and leaves the
 * missing fields null.
 */
class CalendarApiModel(
        @Expose
        @SerializedName("calendarId")
        var calendarId: String? = null,
        @Expose
        @SerializedName("name")
        var name: String? = null,
        @Expose
        @SerializedName("details")
        var details: String? = null,
        @Expose
        @SerializedName("color")
        var color: String? = null,
        @Expose
        @SerializedName("visibility")
        var visibility: String? = null,
        @Expose
        @SerializedName("coverPhoto")
        var coverPhoto: CoverPhoto? = null,
        @Expose
        @SerializedName("attachments")
        var attachments: List<Attachment>? = null,
        @Expose
        @SerializedName("users_count")
        var usersCount: Int? = null,
        @Expose
        @SerializedName("ranking")
        var ranking: Ranking? = null,
        @Expose
        @SerializedName("defaultPermissions")
        var defaultPermissions: Permissions? = null,
        @Expose
        @SerializedName("lastActionType")
        var lastActionType: String? = null,
        @Expose
        @SerializedName("actionDate")
        var actionDate: String? = null,
        @Expose
        @SerializedName("currentUser")
        var currentUser: CalendarLinkApiModel? = null,

        @Expose
        @SerializedName("filters")
        var filters: ArrayList<Filter>? = null,

        @Expose
        @SerializedName("calendarSettings")
        @Embedded
        private var calendarSettings: CalendarSettings? = null,

        @SerializedName("linkedEntities")
        private val linkedEntities: LinkedEntities? = null
) : DbModelTransformable<Calendar> {

    // This is true when currentUser carries any non-null permissions object, whatever its
    // contents. It is false when currentUser itself is absent.
    private val isFollowed: Boolean
        get() = currentUser?.permissions != null

    // This is false when currentUser is missing or its owner flag is null.
    private val isOwner: Boolean
        get() = currentUser?.isOwner ?: false

    // A null id becomes an empty string, and null filters become an empty list. A null attachment
    // list stays null, while each present attachment is converted with toDb. A null usersCount
    // becomes 0, and a negative count is made positive, so -3 is stored as 3. Note that
    // abs(Int.MIN_VALUE) stays negative.
    override fun toDbModel(): Calendar {
        // Every argument except chatId is positional, so reordering the Calendar constructor
        // parameters would silently put values into the wrong columns.
        return Calendar(
                calendarId.orEmpty(),
                name,
                details,
                color,
                visibility,
                coverPhoto,
                attachments?.map { it.toDb() },
                abs(usersCount ?: 0),
                ranking,
                defaultPermissions,
                isFollowed,
                isOwner,
                filters ?: ArrayList(),
                lastActionType,
                actionDate,
                calendarSettings,
                chatId = linkedEntities?.chatId
        )
    }
}
