/*
 * Members read from the users key, with the server's totalNumberOfUsers count kept separately.
 */
package com.cyrivik.calendar.people.data.model

import com.google.gson.annotations.SerializedName

data class MemberListApiModel(
    @SerializedName("users")
    val users: List<MemberApiModel>,
    @SerializedName("totalNumberOfUsers")
    val totalNumberOfUsers: Int
)
