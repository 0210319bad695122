/*
 * Parcelable holder for one mutable requiresRsvp flag, generated by @Parcelize.
 */
package com.cyrivik.activity.model.db

import android.os.Parcelable

import kotlinx.android.parcel.Parcelize

@Parcelize
data class Payload(var requiresRsvp: Boolean) : Parcelable
