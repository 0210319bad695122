/*
 * Gson reads the current time zone name and a list of recent entries into these classes; any field
 * may be null.
 */
package com.cyrivik.user.model.api

import com.google.gson.annotations.SerializedName

data class RecentTimeZonesApiModel(
        @SerializedName("currentTimezone")
        val currentTimezone: String?,
        @SerializedName("recentTimezones")
        val recentTimezones: List<RecentTimezone>?
) {
    /**
     * One recent entry; actionDate stays an unparsed string.
     */
    data class RecentTimezone(
            @SerializedName("actionDate")
            val actionDate: String?,
            @SerializedName("name")
            val name: String?
    )
}
