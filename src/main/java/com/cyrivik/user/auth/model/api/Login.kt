package com.cyrivik.user.auth.model.api

import android.annotation.SuppressLint
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.android.parcel.Parcelize

/* Implementation of User login params */
@SuppressLint("ParcelCreator")
@Parcelize
open class Login(
    @SerializedName("email")
    var email: String? = null,
    @SerializedName("password")
    var password: String? = null
) : Parcelable
