/*
 * Builds one Retrofit client for the Places web service at construction and offers two suspend
 * lookups over it. The init block creates an OkHttp client whose logging interceptor is active
 * only in debuggable apps, then binds GooglePlacesApiService to it, so apiService is ready before
 * any lookup runs. Each lookup reads the API key from string resources on every call, runs the
 * request on Dispatchers.IO and returns only the unwrapped payload.
 */
package com.cyrivik.events.edit.data.model.data.api

import android.app.Application
import android.content.pm.ApplicationInfo

import com.cyrivik.R
import com.cyrivik.common.dependencies.serverUrl
import com.cyrivik.common.utils.CoroutineCallAdapterFactory
import com.cyrivik.events.edit.data.model.data.api.models.Place
import com.cyrivik.events.edit.data.model.data.api.models.PlacePrediction

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor

import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

class GooglePlacesRepository(val app: Application) {

    /**
     * Assigned once in init; both public lookups depend on it.
     */
    private val apiService: GooglePlacesApiService

    init {
        val client = OkHttpClient.Builder().apply {
            val logging = HttpLoggingInterceptor().apply {
                // BODY level logs full request URLs, so the key query parameter appears in logs; used only in debuggable builds.
                level = if ((app.applicationInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE) != 0) {
                    HttpLoggingInterceptor.Level.BODY
                } else {
                    HttpLoggingInterceptor.Level.NONE
                }
            }
            addInterceptor(logging)
        }.build()

        // The base URL is passed through serverUrl before use, and Gson parses the JSON bodies.
        apiService = Retrofit.Builder()
            .baseUrl(serverUrl("https://maps.googleapis.com/"))
            .addCallAdapterFactory(CoroutineCallAdapterFactory.create())
            .client(client)
            .addConverterFactory(GsonConverterFactory.create())
            .build()
            .create(GooglePlacesApiService::class.java)
    }

    suspend fun getPredictions(query: String): List<PlacePrediction> = withContext(Dispatchers.IO) {
        val key = app.getString(R.string.google_api_key)
        apiService.getPredictions(query, key).predictions
    }

    suspend fun getPlace(id: String): Place? = withContext(Dispatchers.IO) {
        val key = app.getString(R.string.google_api_key)
        // Asks only for address, name and location; a null result is passed to the caller
        // unchanged.
        apiService.getPlaceById(id, "formatted_address,name,geometry/location", key).result
    }
}
