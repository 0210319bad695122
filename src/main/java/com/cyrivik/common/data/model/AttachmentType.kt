/*
 * Empty open Parcelable base that each typed attachment class here extends.
 */
package com.cyrivik.common.data.model

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
open class AttachmentType : Parcelable
