/*
 * Retrofit interface for notification HTTP calls: accepting or declining a share invite by token,
 * setting read state, paging history, and requests to arbitrary URLs. Deferred and LiveData return
 * types work only if the Retrofit instance has call adapters for them, while suspend functions
 * need none.
 */
package com.cyrivik.activity.api

import androidx.lifecycle.LiveData
import com.cyrivik.activity.api.model.ReadNotificationBody
import com.cyrivik.activity.model.api.NotificationListApiModel
import kotlinx.coroutines.Deferred
import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.PUT
import retrofit2.http.Query
import retrofit2.http.Url

interface NotificationApiService {

    /**
     * Accept and decline use the same path and token query and differ only in HTTP method, GET
     * versus DELETE.
     */
    @GET("/notification")
    fun acceptShareAsync(@Query("token") inviteToken: String?): Deferred<ResponseBody>

    @DELETE("/notification")
    fun declineShareAsync(@Query("token") inviteToken: String?): Deferred<ResponseBody>

    @PUT("/notification")
    fun putNotification(@Body readNotificationBody: ReadNotificationBody): LiveData<Response<ResponseBody>>

    @PUT("/notification/markAllAsRead")
    fun markAllAsRead(): Call<ResponseBody>

    @GET("/notification/history")
    fun history(@Query("skipNumber") skipNumber: Int,
                @Query("resultsPerPage") resultsPerPage: Int,
                @Query("status") status: String? = null): Call<NotificationListApiModel>

    /**
     *
     * This api call is used to make any call using a url from display properties
     *
     */
    @GET
    suspend fun customUrlGet(@Url displayPropertyUrl: String): ResponseBody
    @DELETE
    suspend fun customUrlDelete(@Url displayPropertyUrl: String): ResponseBody

}
