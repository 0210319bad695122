/*
 * Retrofit interface for the two conversation lookups. Both send the login token as a header and
 * return a CalendarConversation built from the response.
 */
package com.cyrivik.chat.api

import com.cyrivik.chat.data.model.CalendarConversation
import com.cyrivik.chat.data.model.UsersConversationApiModel
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.Path

interface ChatApiService {

    /**
     * calendarId is inserted into the URL path.
     */
    @GET("/live/calendars/{calendarId}")
    suspend fun getConversationId(
        @Header("login-token") userToken: String,
        @Path("calendarId") calendarId: String
    ): CalendarConversation

    /**
     * Sends the user list as the POST body.
     */
    @POST("/live/conversations")
    suspend fun getConversationId(
        @Header("login-token") userToken: String,
        @Body body: UsersConversationApiModel,
    ): CalendarConversation

}
