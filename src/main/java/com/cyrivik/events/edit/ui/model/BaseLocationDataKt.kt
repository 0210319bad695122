/*
 * Extension functions that convert API place predictions, API places and stored database locations
 * into the UI location models.
 */
@file:JvmName("BaseLocationDataKt")

package com.cyrivik.events.edit.ui.model

import com.cyrivik.events.edit.data.model.data.api.models.Place
import com.cyrivik.events.edit.data.model.data.api.models.PlacePrediction
import com.cyrivik.events.model.db.Location

fun PlacePrediction.toUIPlacePrediction(): PlacePredictionData {
    return PlacePredictionData(placeId, description)
}

/**
 * A stored location with a null field falls back to empty text or 0.0, the same values
 * LocationData.empty() uses.
 */
fun Location.toLocationData(): LocationData {
    return LocationData(
        name = name.orEmpty(),
        address = address.orEmpty(),
        latitude = lat ?: 0.0,
        longitude = lng ?: 0.0
    )
}

fun Place.toLocationData(): LocationData {
    return LocationData(name, address, geometry.location.lat, geometry.location.lng)
}
