/*
 * Gson model of one autocomplete suggestion: its display text and place id.
 */
package com.cyrivik.events.edit.data.model.data.api.models

import com.google.gson.annotations.SerializedName

class PlacePrediction(val description: String, @SerializedName("place_id") val placeId: String)
