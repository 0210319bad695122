/*
 * Retrofit interface with two suspend GET endpoints, place details by id and autocomplete
 * predictions, each sending every argument, the key included, as a query parameter.
 */
package com.cyrivik.events.edit.data.model.data.api

import com.cyrivik.events.edit.data.model.data.api.models.PlaceResponse
import com.cyrivik.events.edit.data.model.data.api.models.PlaceSuggestions

import retrofit2.http.GET
import retrofit2.http.Query

interface GooglePlacesApiService {
    /**
     * fields is sent as given, so the caller chooses which detail fields come back.
     */
    @GET("maps/api/place/details/json?")
    suspend fun getPlaceById(
        @Query("placeid") id: String,
        @Query("fields") fields: String,
        @Query("key") key: String
    ): PlaceResponse

    @GET("maps/api/place/autocomplete/json?")
    suspend fun getPredictions(
        @Query("input") query: String,
        @Query("key") key: String
    ): PlaceSuggestions
}
