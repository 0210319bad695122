/*
 * Declares the account, authentication, user search and organisation HTTP endpoints as a Retrofit
 * interface, and Retrofit turns each method into one request. Return types differ by endpoint.
 * Suspend functions that return Response let the caller check the status. Suspend functions that
 * return a plain model throw on a non-2xx status. Deferred, LiveData and Call results depend on
 * the call adapters the Retrofit instance is built with. Every path starts with a slash, so it
 * resolves against the host root of the base URL.
 */
package com.cyrivik.user.api

import androidx.lifecycle.LiveData
import com.cyrivik.calendar.invite.data.entity.Contact
import com.cyrivik.organisations.OrganisationApiModel
import com.cyrivik.organisations.SetOrgApiModel
import com.cyrivik.user.auth.model.api.AccountSettings
import com.cyrivik.user.auth.model.api.CheckRegistrationRequest
import com.cyrivik.user.auth.model.api.CheckRegistrationResponse
import com.cyrivik.user.auth.model.api.Login
import com.cyrivik.user.auth.model.api.NotificationTokenSettings
import com.cyrivik.user.auth.model.api.Profile
import com.cyrivik.user.auth.model.api.Register
import com.cyrivik.user.auth.model.api.SocialLoginRequest
import com.cyrivik.user.model.User
import com.cyrivik.user.model.api.OtherUserProfileApiModel
import com.cyrivik.user.model.api.PasswordChangeApiModel
import com.cyrivik.user.model.api.RecentTimeZonesApiModel
import com.cyrivik.user.model.api.RecentlyUsedLocationsApiModel
import com.cyrivik.user.model.api.ReportUserApiModel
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

/* The API Service consisting of various API endpoints, which is to be used in other classes to trigger the corresponding
* request. */
interface UserApiService {

    @GET("/accounts/{userId}")
    suspend fun getAccount(
        @Path("userId") userId: String
    ): Response<User>

    /**
     * Three methods share this PUT path with different body shapes, so a caller updates settings,
     * the notification token or the profile separately.
     */
    @PUT("/accounts/{userId}")
    suspend fun putAccountSettings(
        @Path("userId") userId: String,
        @Body accountSettings: AccountSettings
    ): Response<User>

    @PUT("/accounts/{userId}")
    suspend fun putNotificationToken(
        @Path("userId") userId: String,
        @Body notificationTokenSettings: NotificationTokenSettings
    ): Response<User>

    /**
     * The body is returned directly, so a non-2xx status surfaces as an HttpException instead of a
     * Response to check.
     */
    @PUT("/accounts/{userId}")
    suspend fun putUserProfile(
        @Path("userId") userId: String,
        @Body profile: Profile
    ): User

    @POST("/account/resetPassword")
    fun postResetPasswordAsync(
        @Body resetPassword: Login
    ): Deferred<Response<String>>


    @POST("/auth/canRegisterWithDetails")
    suspend fun checkCanRegister(
        @Body param: CheckRegistrationRequest
    ): Response<CheckRegistrationResponse>

    @POST("/auth/register")
    suspend fun postRegister(
        @Body register: Register
    ): Response<User>


    @POST("/auth/login")
    suspend fun login(
        @Body login: Login
    ): Response<User>

    @POST("/auth/socialLogin")
    suspend fun postSocialLogin(
        @Body param: SocialLoginRequest
    ): Response<User>

    /**
     * No body is read, so success is judged only from the Response status.
     */
    @POST("/auth/logout")
    suspend fun logout(): Response<Unit>

    @GET("/user")
    fun userSearch(@Query("searchString") searchString: String): Deferred<List<Contact>>

    /**
     * Hits the same search endpoint as userSearch, but suspends and returns the full Response.
     */
    @GET("/user")
    suspend fun searchUsers(@Query("searchString") searchString: String): Response<List<Contact>>


    /**
     * A null count leaves the query parameter out of the URL entirely.
     */
    @GET("/accounts/{userId}/locations")
    suspend fun getRecentlyUsedLocations(
        @Path("userId") userId: String,
        @Query("count") count: Int? = null
    ): RecentlyUsedLocationsApiModel

    @GET("/accounts/{userId}/timezones")
    fun getTimezones(
        @Path("userId") userId: String
    ): Deferred<RecentTimeZonesApiModel>


    @POST("/account/changePassword")
    suspend fun changePassword(
        @Body passwordChangeApiModel: PasswordChangeApiModel
    ): Response<ResponseBody>


    /**
     * Deleting sends no body, and only the status of the wrapped Response tells whether it worked.
     */
    @DELETE("/accounts/{userId}")
    fun deleteAccountAsync(
        @Path("userId") userId: String
    ): Deferred<Response<Unit>>

    @POST("/users/{userId}/reports")
    suspend fun reportUser(
        @Path("userId") userId: String,
        @Body body: ReportUserApiModel
    ): Response<ResponseBody>

    @GET("/users/{userId}/organizations")
    fun getOrgs(
        @Path("userId") userId: String
    ): LiveData<Response<List<OrganisationApiModel>>>

    /**
     * Returns an unsent Call, and nothing reaches the server until the caller executes or enqueues
     * it.
     */
    @PUT("/users/{userId}/organizations/selected")
    fun setOrg(
        @Path("userId") userId: String,
        @Body bodyModel: SetOrgApiModel
    ): Call<ResponseBody>

    @GET("/accounts/{userId}/profile")
    suspend fun getUserProfile(
        @Path("userId") userId: String
    ): Response<OtherUserProfileApiModel>

    companion object {
        const val S3_BUCKET_URL = "https://s3.amazonaws.com/gallery.example"

    }
}
