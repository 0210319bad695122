/*
 * Gson model of a resolved place: its formatted address, geometry location and name.
 */
package com.cyrivik.events.edit.data.model.data.api.models

import com.google.gson.annotations.SerializedName

class Place(
    @SerializedName("formatted_address") val address: String,
    @SerializedName("geometry") val geometry: Geometry, @SerializedName("name") val name: String
)
