/*
 * Holds the payload of a social sign-in request, which Gson can serialize and Android can pass
 * between components as a Parcelable.
 */
package com.cyrivik.user.auth.model.api

import android.annotation.SuppressLint
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import kotlinx.android.parcel.Parcelize

@SuppressLint("ParcelCreator")
@Parcelize
data class SocialLoginRequest (
        @Expose
        @SerializedName("accessToken")
        val accessToken: String? = null,

        @Expose
        @SerializedName("socialProvider")
        val socialProvider: String? = null,

        @Expose
        @SerializedName("socialId")
        val socialId: String? = null,

        @Expose
        @SerializedName("uuid")
        val uuid: String? = null,

        @Expose
        @SerializedName("hasAcceptedLatestTerms")
        var acceptedLatestTerms: Boolean = true,

        val userFullName: String? = null
): Parcelable
