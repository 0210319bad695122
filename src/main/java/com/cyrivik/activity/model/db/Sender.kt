/*
 * Parcelable holder for a sender's name and an optional, nullable image link.
 */
package com.cyrivik.activity.model.db

import android.os.Parcelable

import kotlinx.android.parcel.Parcelize

@Parcelize
data class Sender(val name: String, val imageLink: String?) : Parcelable
