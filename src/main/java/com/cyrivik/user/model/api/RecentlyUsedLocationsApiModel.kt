/*
 * Gson fills value from the JSON key recentLocations, a list of location models.
 */
package com.cyrivik.user.model.api

import com.cyrivik.events.model.api.LocationApiModel
import com.google.gson.annotations.SerializedName

class RecentlyUsedLocationsApiModel(
     @SerializedName("recentLocations")
     val value: List<LocationApiModel>
)
