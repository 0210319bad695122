/*
 * Holds a tag name and optional color, and is parcelable through Parcelize.
 */
package com.cyrivik.events.edit.ui

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class Tag(
    val name: String,
    val color: String?
) : Parcelable
