/*
 * Declares the Retrofit endpoints for single events, event lists, task completion status and
 * reminders. Return types differ by call. Some suspend calls give a raw or nullable body.
 * getEventObservable gives LiveData and getEvents gives Deferred, and Retrofit builds these two
 * only through a matching call adapter. Suspend calls that return a parsed model throw on a
 * non-2xx response, while calls that return Response leave the caller to check the status.
 */
package com.cyrivik.events.api

import androidx.lifecycle.LiveData
import com.cyrivik.common.dependencies.gson
import com.cyrivik.events.edit.data.model.EventBodyApiModel
import com.cyrivik.events.edit.data.model.SaveReminderRequestBody
import com.cyrivik.events.edit.data.model.UpdateCompleteStatusApiModel
import com.cyrivik.events.model.api.EventApiModel
import com.cyrivik.events.model.api.EventsListApiModel
import kotlinx.coroutines.Deferred
import okhttp3.ResponseBody
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query
import java.net.URLEncoder

/**
 * Retrofit endpoints for events. Some suspend calls return nullable results, so callers must
 * handle a null body as well as HTTP failure.
 */
interface EventsApiService {
    /**
     * Same path and query as getEventObservable, but the caller gets the unparsed body and must
     * parse it itself.
     */
    @GET("/event")
    suspend fun getEvent(@Query("calendarId") calendarId: String, @Query("eventId") eventId: String): ResponseBody?

    @GET("/event")
    fun getEventObservable(@Query("calendarId") calendarId: String, @Query("eventId") eventId: String): LiveData<Response<EventApiModel>>

    /**
     * The Response is nullable, so callers must handle null before checking isSuccessful.
     */
    @DELETE("/event")
    suspend fun deleteEvent(@Query("calendarId") calendarId: String, @Query("eventId") eventId: String): Response<ResponseBody>?

    @PUT("/events/{eventId}")
    suspend fun saveEvent(@Path("eventId") eventId: String, @Body saveEventRequestBody: EventBodyApiModel): Response<EventApiModel>

    /**
     * Returns the parsed body directly, so a failed request reaches the caller as an
     * HttpException, not as a value.
     */
    @POST("/calendars/{calendarId}/events")
    suspend fun createEvent(@Path("calendarId") calendarId: String, @Body saveEventRequestBody: EventBodyApiModel): EventApiModel

    /**
     * The Kotlin defaults are evaluated on each call. Retrofit leaves out any query whose argument
     * is null. fields is Gson's JSON array of names, URL-encoded as UTF-8 and marked encoded so
     * Retrofit does not encode it a second time.
     */
    @GET("/calendars/{calendarId}/events")
    fun getEvents(
        @Path("calendarId") calendarId: String,
        @Query("showDeleted") showDeleted: Boolean? = false,
        @Query("previousUpdateMin") previousUpdateMin: String? = null,
        @Query("updateMin") updateMin: String? = null,
        @Query("timeMin") timeMin: String? = null,
        @Query("timeMax") timeMax: String? = null,
        @Query("maxResults") maxResults: Int? = DEFAULT_MAX_RESULTS,
        @Query("pageToken") pageToken: String? = null,
        @Query(value = "fields", encoded = true)
        fields: String? = URLEncoder.encode(gson.toJson(arrayOf("location", "kind", "extendedProperties", "reminders")), "UTF-8"),
        @Query("q") q: String? = null): Deferred<Response<EventsListApiModel>>

    /**
     * Takes the same queries as getEvents but puts all calendar IDs in one string and drops
     * reminders from the default fields.
     */
    @GET("/calendar/events")
    suspend fun getEventsFromCalendarIds(
        @Query("calendarIds") calendarIds: String,
        @Query("showDeleted") showDeleted: Boolean? = false,
        @Query("previousUpdateMin") previousUpdateMin: String? = null,
        @Query("updateMin") updateMin: String? = null,
        @Query("timeMin") timeMin: String? = null,
        @Query("timeMax") timeMax: String? = null,
        @Query("maxResults") maxResults: Int? = DEFAULT_MAX_RESULTS,
        @Query("pageToken") pageToken: String? = null,
        @Query(value = "fields", encoded = true)
        fields: String? = URLEncoder.encode(gson.toJson(arrayOf("location", "kind", "extendedProperties")), "UTF-8"),
        @Query("q") q: String? = null): EventsListApiModel

    /**
     * Returns the whole Response, so callers judge success from the status code.
     */
    @PUT("/events/{eventId}/taskStatus")
    suspend fun updateCompleteStatus(@Path("eventId") eventId: String, @Body body: UpdateCompleteStatusApiModel): Response<ResponseBody>

    /**
     * A null result must be handled separately from a failed request.
     */
    @POST("/reminder")
    suspend fun saveReminder(@Body reminderReqBody: SaveReminderRequestBody): ResponseBody?

    companion object {
        // Sent as maxResults=10 when a caller gives no value; pageToken fetches further pages.
        const val DEFAULT_MAX_RESULTS = 10
    }
}
