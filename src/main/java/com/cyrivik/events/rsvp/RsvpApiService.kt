/*
 * Retrofit endpoints for reading a calendar's rsvps, changing an rsvp, and adding or removing
 * events. Suspend methods return results directly, while Call methods leave execution or
 * enqueueing to the caller.
 */
package com.cyrivik.events.rsvp

import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query

interface RsvpApiService {
    /**
     * referenceData goes out as the referenceDate query parameter and is left off the URL when
     * null.
     */
    @GET("/rsvp")
    suspend fun getCalendarRsvps(@Query("calendarId") calendarId: String, @Query("referenceDate") referenceData: String? = null): List<RsvpApiModel>

    @PUT("/rsvps/{rsvpId}")
    suspend fun updateRsvp(@Path("rsvpId") rsvpId: String, @Body rsvp: RsvpPutApiModel): ResponseBody

    /**
     * Same request as updateRsvp, returned as a Call instead of suspending.
     */
    @PUT("/rsvps/{rsvpId}")
    fun putRsvp(@Path("rsvpId") rsvpId: String, @Body rsvp: RsvpPutApiModel): Call<ResponseBody>

    /**
     * Returning Response lets callers read the HTTP status instead of getting an exception on
     * non-2xx codes.
     */
    @PUT("/share/addEvent")
    suspend fun addEvent(@Body addEventPutApiModel: AddEventPutApiModel? = null): Response<ResponseBody>

    @DELETE("/event")
    fun removeEvent(@Query("calendarId") calendarId: String, @Query("eventId") eventId: String): Call<ResponseBody>

    @Deprecated("please use addEvent instead")
    @PUT("/share/addEvent")
    fun addEventCall(@Body addEventPutApiModel: AddEventPutApiModel? = null): Call<ResponseBody>

}
