/*
 * Reply to the registration check, holding whether registration is allowed plus an access token
 * that may be null, and Parcelable so screens can pass it.
 */
package com.cyrivik.user.auth.model.api

import android.annotation.SuppressLint
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import kotlinx.android.parcel.Parcelize

@SuppressLint("ParcelCreator")
@Parcelize
data class CheckRegistrationResponse(
    @Expose
    @SerializedName("canRegister")
    val canRegister: Boolean,
    @Expose
    @SerializedName("accessToken")
    val accessToken: String?
) : Parcelable
