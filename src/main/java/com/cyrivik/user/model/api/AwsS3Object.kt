/*
 * Holds three strings read by Gson, where the JSON field "key" fills accessKeyId.
 */
package com.cyrivik.user.model.api

import com.google.gson.annotations.SerializedName

data class AwsS3Object(
    @SerializedName("key")
    val accessKeyId: String,
    @SerializedName("policy")
    val policy: String,
    @SerializedName("signature")
    val signature: String
)
