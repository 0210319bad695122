/*
 * Holds a location read from JSON, with every field optional and null by default. toDbModel turns
 * it into a Location entity, parsing the coordinates text into latitude and longitude; createdDate
 * and radius are not carried over.
 */
package com.cyrivik.events.model.api

import com.cyrivik.common.data.model.DbModelTransformable
import com.cyrivik.events.model.db.Location
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * represents a location
 *
 */

data class LocationApiModel(
    @Expose
    @SerializedName("name")
    var name: String? = null,
    @Expose
    @SerializedName("address")
    var address: String? = null,
    @Expose
    @SerializedName("coordinates")
    var coordinates: String? = null,
    @Expose
    @SerializedName("createdDate")
    var createdDate: String? = null,
    @Expose
    @SerializedName("radius")
    var radius: String? = null
) : DbModelTransformable<Location> {


    override fun toDbModel(): Location {
        // Expects "x,y" text, e.g. "51.5,-0.12" gives lat 51.5 and lng -0.12; one value or
        // non-numeric text throws.
        val coords = coordinates?.split(",")

        // Null coordinates give null lat and lng. Parts past the second are ignored, so "1,2,3"
        // gives lat 1.0 and lng 2.0.
        return Location(
            lat = coords?.get(0)?.toDouble(),
            lng = coords?.get(1)?.toDouble(),
            name = name,
            address = address
        )
    }
}
