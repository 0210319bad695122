package com.cyrivik.user.auth.model.api

import com.cyrivik.user.model.User
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Only notificationToken is marked Expose, so a Gson configured to exclude fields without Expose
 * drops settings.
 */
data class AccountInfo(
    /* Expose annotation indicates the property or field is to be considered at the time
    * serialization or de-serialization */
    @Expose
    /* SerializedName annotation indicates the name which must be used inside the JSON data. */
    @SerializedName("notificationToken")
    val fcmToken: String? = null,
    @SerializedName("settings")
    val settings: User.Settings? = null
)
