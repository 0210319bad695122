/*
 * Request body for the canRegisterWithDetails check, carrying an optional email and an optional
 * Google access code, and Parcelable so Android components can pass it.
 */
package com.cyrivik.user.auth.model.api

import android.annotation.SuppressLint
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import kotlinx.android.parcel.Parcelize

@SuppressLint("ParcelCreator")
@Parcelize
data class CheckRegistrationRequest(
    @Expose
    @SerializedName("email")
    val email: String? = null,
    @Expose
    @SerializedName("googleAccessCode")
    val googleAccessCode: String? = null
) : Parcelable
