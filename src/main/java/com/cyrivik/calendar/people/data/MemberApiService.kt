/*
 * Declares the Retrofit endpoints for calendar members: a paged, searchable member list, plus
 * calls to create a member, hand over calendar ownership, share a calendar with a user and remove
 * a member. Each call returns a Deferred that the caller awaits.
 */
package com.cyrivik.calendar.people.data

import com.cyrivik.calendar.people.data.model.CreateMemberBody
import com.cyrivik.calendar.people.data.model.MemberApiModel
import com.cyrivik.calendar.people.data.model.MemberListApiModel
import com.cyrivik.calendar.people.data.model.SetOwnerBody
import com.cyrivik.calendar.people.data.model.ShareCalendarToUserBody
import kotlinx.coroutines.Deferred
import okhttp3.ResponseBody
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

interface MemberApiService {

    /**
     * skipNumber is an offset into the full result list and resultsPerPage is the page length. q
     * may be null, and Retrofit leaves a null query parameter out of the URL.
     */
    @GET("/calendar/users")
    fun getPagedMembers(
        @Query("calendarId") calendarId: String,
        @Query("allPermissions") allPermissions: Boolean,
        @Query("skipNumber") skipNumber: Int = 0,
        @Query("q") q: String?,
        @Query("resultsPerPage") resultsPerPage: Int
    ): Deferred<MemberListApiModel>

    @POST("/members")
    fun createMember(@Body createMemberBody: CreateMemberBody): Deferred<MemberApiModel>

    @POST("/share/owner")
    fun changeCalendarOwner(@Body setOwnerBody: SetOwnerBody): Deferred<Response<Unit>>

    @POST("/share/calendar")
    fun addMemberToCalendar(@Body createMemberBody: ShareCalendarToUserBody): Deferred<ResponseBody>

    @DELETE("/share/calendar")
    fun removeMember(@Query("calendarId") calendarId: String, @Query("memberId") memberId: String): Deferred<Response<Unit>>
}
