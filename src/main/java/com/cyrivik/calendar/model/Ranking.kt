/*
 * Parcelable data class that maps one ranking record for Gson and for Room columns, under the
 * names given in its annotations. Every field is nullable with a null default except myRating,
 * which has no default and must always be passed when the constructor is called.
 */
package com.cyrivik.calendar.model

import android.annotation.SuppressLint
import android.os.Parcelable
import androidx.room.ColumnInfo
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import kotlinx.android.parcel.Parcelize

@SuppressLint("ParcelCreator")
@Parcelize
data class Ranking(
        @Expose
        @SerializedName("rank")
        @ColumnInfo(name = "rank")
        var rank: Double? = null,

        @Expose
        @SerializedName("activity")
        @ColumnInfo(name = "activity")
        var activity: Int? = null,

        @Expose
        @SerializedName("rating")
        @ColumnInfo(name = "rating")
        var rating: Float? = null,

        @Expose
        @SerializedName("isRecommended")
        @ColumnInfo(name = "is_recommended")
        var isRecommended: Boolean? = null,

        @Expose
        @SerializedName("position")
        @ColumnInfo(name = "position")
        var position: Int? = null,

        @Expose
        @SerializedName("myRating")
        @ColumnInfo(name = "my_rating")
        var myRating: Int
) : Parcelable
