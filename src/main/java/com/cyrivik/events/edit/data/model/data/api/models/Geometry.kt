/*
 * Gson model holding the latitude and longitude location of a place.
 */
package com.cyrivik.events.edit.data.model.data.api.models

import com.google.gson.annotations.SerializedName

data class Geometry(@SerializedName("location") val location: Location)
