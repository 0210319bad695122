package com.cyrivik.calendar.api

import androidx.lifecycle.LiveData
import com.cyrivik.calendar.link.model.api.CalendarLinkApiModel
import com.cyrivik.calendar.model.CalendarSettings
import com.cyrivik.calendar.model.api.CalendarApiModel
import com.cyrivik.calendar.model.api.FollowCalendar
import com.cyrivik.calendar.model.api.GetSharingUrlRequestBody
import com.cyrivik.calendar.model.api.GetSharingUrlResponseBody
import com.cyrivik.calendar.model.api.RatingRequest
import com.cyrivik.calendar.model.api.RatingResponse
import kotlinx.coroutines.Deferred
import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * Retrofit service for calendars, their links (follow, unfollow, my calendars), ratings, settings
 * and sharing URLs.
 */
interface CalendarApiService {

    /**
     * Public calendars by offset: pageIndex is the number of items to skip. filterJson is a JSON
     * array of organisation ids that the caller has already URL-encoded.
     */
    @GET("/calendars")
    fun getPublicCalendarsDeferred(
        @Query("skipNumber") pageIndex: Int,
        @Query("resultsPerPage") pageSize: Int,
        @Query(value = "filter", encoded = true) filterJson: String? = null,
        @Query("q") searchText: String? = null
    ): Deferred<List<CalendarApiModel>>

    /**
     * The user's calendar links. With full false only the links changed after since come back,
     * deleted ones included.
     */
    @GET("/calendar/links")
    fun getMyCalendars(
        @Query("userId") userId: String?,
        @Query("full") full: Boolean,
        @Query("since") since: String?
    ): Deferred<List<CalendarLinkApiModel>>

    /**
     * Same request and parameters as getMyCalendars.
     */
    @GET("/calendar/links")
    fun getMyCalendarsDeferred(
        @Query("userId") userId: String?,
        @Query("full") full: Boolean,
        @Query("since") since: String?
    ): Deferred<List<CalendarLinkApiModel>>

    /**
     * Returns the Response, so a non-2xx status reaches the caller instead of throwing.
     */
    @GET("/calendars/{calendarId}")
    suspend fun getCalendar(@Path("calendarId") calendarId: String): Response<CalendarApiModel>

    /**
     * Returns the body directly, so a non-2xx status throws an HttpException.
     */
    @POST("/calendars")
    suspend fun createCalendar(@Body calendar: CalendarApiModel): CalendarApiModel

    /**
     * Identified by the body's calendarId; fields left null keep their stored values.
     */
    @PUT("/calendars")
    suspend fun saveCalendar(@Body calendar: CalendarApiModel): CalendarApiModel

    /**
     * Completes with the Response for any HTTP status, so the caller checks whether it succeeded.
     */
    @DELETE("/calendars/{calendarId}")
    fun deleteCalendar(@Path("calendarId") calendarId: String): Deferred<Response<ResponseBody>>

    /**
     * Returns a Call: nothing is sent until it is executed or enqueued.
     */
    @PUT("/calendars/{calendarId}/settings")
    fun putCalendarSettings(
        @Path("calendarId") calendarId: String,
        @Body settings: CalendarSettings
    ): Call<ResponseBody>

    /**
     * Also a Call; the request goes out only when run.
     */
    @PUT("/calendar/rating")
    fun putRating(@Body ratingRequest: RatingRequest): Call<RatingResponse>

    @POST("/calendar/follow")
    fun postFollowCalendar(@Body followCalendar: FollowCalendar): LiveData<Response<String>>

    /**
     * Unfollows: removes the signed-in user's link to the calendar, not the calendar itself.
     */
    @DELETE("/calendar/follow")
    fun deleteCalendarLiveData(@Query("calendarId") calendarId: String): LiveData<Response<String>>

    /**
     * Returns the body directly, so a non-2xx status throws an HttpException.
     */
    @POST("/share/url")
    suspend fun getSharingUrl(@Body body: GetSharingUrlRequestBody): GetSharingUrlResponseBody
}
