/*
 * Holds a member's permission flags. Gson reads them from JSON by their serialized names, and Room
 * stores them as columns inside whichever entity embeds them. Each flag is nullable and defaults
 * to false.
 */
package com.cyrivik.calendar.people.data.entity

import android.os.Parcelable

import androidx.room.ColumnInfo

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import kotlinx.android.parcel.Parcelize

@Parcelize
data class MemberPermissions(
    @Expose
    @SerializedName("canAdd")
    @ColumnInfo(name = "can_add")
    var canAdd: Boolean? = false,

    @Expose
    @SerializedName("canEdit")
    @ColumnInfo(name = "can_edit")
    var canEdit: Boolean? = false,

    @Expose
    @SerializedName("canShare")
    @ColumnInfo(name = "can_share")
    var canShare: Boolean? = false,

    @Expose
    @SerializedName("canView")
    @ColumnInfo(name = "can_view")
    var canView: Boolean? = false,

    @Expose
    @SerializedName("isOwner")
    @ColumnInfo(name = "is_owner")
    var isOwner: Boolean? = false
) : Parcelable {
    /**
     * A null flag counts as not granted. isOwner is not checked, so an owner with canShare false
     * is not full.
     */
    fun isFull(): Boolean =
        canAdd == true && canEdit == true && canShare == true && canView == true
}
