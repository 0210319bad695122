/*
 * Request body holding a nullable device token, serialized by Gson under the name deviceToken.
 */
package com.cyrivik.chat.api

import com.google.gson.annotations.SerializedName

data class RegisterChatDeviceBody(
    @SerializedName("deviceToken") val deviceToken: String?
)
