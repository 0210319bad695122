/*
 * Retrofit endpoints for ticket data. The repository stores the statuses they return through the
 * DAO.
 */
package com.cyrivik.events.tickets.data

import com.cyrivik.events.tickets.data.model.TicketStatusListApiModel
import com.cyrivik.events.tickets.data.model.TicketsPermissionsApiModel
import com.cyrivik.events.tickets.data.model.UserTicketListApiModel

import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Path

interface TicketsApiService {

    /**
     * Returns the body directly, so a non-2xx reply throws instead of returning. The repository
     * lets that exception reach its caller.
     */
    @GET("event/{eventId}/ticketStatus")
    suspend fun manageEventTickets(@Path("eventId") eventId:String): TicketsPermissionsApiModel

    @GET("calendar/{calendarId}/user/{userId}/events/ticketStatus")
    suspend fun getTicketStatuses(@Path("calendarId") calendarId:String,
                                  @Path("userId") userId:String?
    ): Response<TicketStatusListApiModel>

    @GET("users/{userId}/tickets")
    suspend fun getUserTickets(@Path("userId") userId:String?): Response<UserTicketListApiModel>

}
