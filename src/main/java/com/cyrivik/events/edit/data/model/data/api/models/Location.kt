/*
 * Gson model for a coordinate pair read from "lat" and "lng".
 */
package com.cyrivik.events.edit.data.model.data.api.models

import com.google.gson.annotations.SerializedName

data class Location(@SerializedName("lat") val lat: Double, @SerializedName("lng") val lng: Double)
