/*
 * Location fields embedded in Room rows, with helpers that choose the text to display and convert
 * the location to its API model.
 */
package com.cyrivik.events.model.db

import android.annotation.SuppressLint
import android.os.Parcelable

import androidx.room.ColumnInfo

import com.cyrivik.common.data.model.ApiModelTransformable
import com.cyrivik.events.model.api.LocationApiModel

import kotlinx.android.parcel.Parcelize

@Parcelize
@SuppressLint("ParcelCreator")
data class Location(
    @ColumnInfo(name = "lat") var lat: Double? = null,
    @ColumnInfo(name = "lng") var lng: Double? = null,
    @ColumnInfo(name = "location_name") var name: String? = null,
    @ColumnInfo(name = "address") var address: String? = null
) : Parcelable, ApiModelTransformable<LocationApiModel> {

    companion object {
        /**
         * The API model takes the radius as a string, and every conversion sends this value.
         */
        private const val DEFAULT_LOCATION_RADIUS = "50"
    }

    /**
     * Returns true only when both name and address are non-empty, because displayName then shows
     * the name and the address adds information.
     */
    fun shouldShowAddress() = !name.isNullOrEmpty() && !address.isNullOrEmpty()

    /**
     * Prefers the name and falls back to the address; empty strings count as missing, so the
     * result is null when neither has text.
     */
    fun displayName(): String? {
        return when {
            !name.isNullOrEmpty() -> name
            !address.isNullOrEmpty() -> address
            else -> null
        }
    }

    /**
     * coordinates is "lat, lng" whenever lat is set, e.g. "12.5, 3.25"; a null lng gives "12.5,
     * null".
     */
    override fun toApiModel(): LocationApiModel = LocationApiModel(
        name = name,
        address = address,
        coordinates = if (lat != null) "$lat, $lng" else null,
        radius = DEFAULT_LOCATION_RADIUS
    )
}
