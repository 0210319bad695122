package com.cyrivik.user.auth.model.api

import android.annotation.SuppressLint
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.android.parcel.Parcelize

/**
 * Left open so other classes can extend it; hasAcceptedLatestTerms defaults to false, so the
 * request says terms were not accepted unless the caller sets it to true.
 */
@SuppressLint("ParcelCreator")
@Parcelize
open class Register(
    /* List of parameters which are to be passed in the rest api to register a user. */
    @SerializedName("email")
    var email: String? = null,
    @SerializedName("password")
    var password: String? = null,
    @SerializedName("name")
    var name: String? = null,
    @SerializedName("hasAcceptedLatestTerms")
    var hasAcceptedLatestTerms: Boolean = false
) : Parcelable
