/*
 * Carries a user's link to a calendar as exchanged with the API, serialized by Gson, and turns it
 * into the Room entity CalendarLink through toDbModel.
 */
package com.cyrivik.calendar.link.model.api

import com.cyrivik.calendar.link.model.db.CalendarLink
import com.cyrivik.calendar.model.api.CalendarApiModel
import com.cyrivik.common.data.model.DbModelTransformable
import com.cyrivik.user.model.api.Permissions
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class CalendarLinkApiModel(
    @SerializedName("calendarId")
    @Expose
    var calendarId: String?,
    @SerializedName("userId")
    @Expose
    var userId: String?,
    @SerializedName("calendar")
    @Expose
    var calendar: CalendarApiModel?,
    @SerializedName("isOwner")
    @Expose
    var isOwner: Boolean? = null,
    @SerializedName("isPersonal")
    @Expose
    var isPersonal: Boolean? = null,
    @SerializedName("lastActionType")
    @Expose
    var lastActionType: String? = null,
    @SerializedName("actionDate")
    @Expose
    var actionDate: String? = null,
    @Expose
    var permissions: Permissions? = null
) : DbModelTransformable<CalendarLink> {

    @Transient
    var transientUserId: String? = userId

    override fun toDbModel(): CalendarLink {
        // The calendar id falls back to the nested calendar's id; if both are null, or
        // transientUserId is null, the !! operators throw.
        return CalendarLink(
            calendarId = calendarId ?: calendar!!.calendarId!!,
            userId = transientUserId!!,
            isOwner = isOwner,
            isPersonal = isPersonal,
            lastActionType = lastActionType,
            actionDate = actionDate,
            permissions = permissions
        )
    }
}
