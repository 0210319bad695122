/*
 * Holds a person's nullable id, name, email, photo and lookup key; Gson reads userId into id and
 * imageLink into photo.
 */
package com.cyrivik.calendar.invite.data.entity

import com.google.gson.annotations.SerializedName

data class Contact(
    @SerializedName("userId")
    val id: String? = null,
    val name: String? = null,
    val email: String? = null,
    @SerializedName("imageLink")
    val photo: Any? = null,
    val lookupKey: String? = null,
)
