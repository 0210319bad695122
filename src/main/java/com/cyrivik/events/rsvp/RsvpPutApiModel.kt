/*
 * Gson maps this to the JSON keys "status" (nullable) and "userId".
 */
package com.cyrivik.events.rsvp

import com.google.gson.annotations.SerializedName

data class RsvpPutApiModel(
    @SerializedName("status")
    val status: String?,

    @SerializedName("userId")
    val userId: String
)
