/*
 * Declares the user data contract that use cases call for authentication, session and ID lookup,
 * registration, passwords, profiles, search and reporting. Most calls suspend and return domain
 * models, but a few return transport types: postResetPassword returns a Retrofit Response,
 * deleteAccountAsync returns a Deferred the caller must await, and getUserObservable returns a
 * LiveData.
 */
package com.cyrivik.user

import androidx.lifecycle.LiveData
import com.cyrivik.auth.SessionAccount
import com.cyrivik.calendar.invite.data.entity.Contact
import com.cyrivik.user.auth.model.api.CheckRegistrationRequest
import com.cyrivik.user.auth.model.api.CheckRegistrationResponse
import com.cyrivik.user.auth.model.api.Profile
import com.cyrivik.user.model.User
import com.cyrivik.user.model.api.OtherUserProfileApiModel
import kotlinx.coroutines.Deferred
import retrofit2.Response

interface IUserRepository {

    //region AUTH OPERATIONS
    suspend fun login(email: String, password: String): User

    /**
     * Only socialProvider is required; the token, social ID and uuid default to null.
     */
    suspend fun postSocialLogin(
        accessToken: String? = null,
        socialProvider: String,
        socialId: String? = null,
        uuid: String? = null
    ): User

    /**
     * DeleteAccountUseCase passes the delete response's success flag as isAccountDeleted;
     * postRemoveLambda is an optional callback and is null by default.
     */
    fun logout(isAccountDeleted: Boolean, postRemoveLambda: (() -> Unit)? = null)

    fun getUserToken(): String?
    //endregion

    //region USER
    suspend fun getUser(userId: String): User
    /**
     * Returns null when there is no user ID to read, and DeleteAccountUseCase then throws
     * NoUserIDThrowable.
     */
    fun getUserID(): String?
    suspend fun getSession(): SessionAccount?
    //endregion

    //region AUTH
    /**
     * Check if email can be registered on the server
     */
    suspend fun postCheckCanRegister(email: String): Boolean

    /**
     * Check with the server whether the registration request is allowed
     */
    suspend fun checkCanRegister(
        checkRegistrationRequest: CheckRegistrationRequest
    ): CheckRegistrationResponse

    /**
     * Email may be null here, but ResetPasswordUseCase rejects null or blank input before it calls
     * this.
     */
    suspend fun postResetPassword(email: String?): Response<String>

    suspend fun changePassword(oldPassword: String, newPassword: String)

    suspend fun getMyProfile(userId: String): User

    suspend fun getOtherUserProfile(userId: String): OtherUserProfileApiModel

    suspend fun updateUserProfile(user: User)

    suspend fun postRegister(
        email: String, password: String, fullName: String, hasAcceptedTerms: Boolean
    ): User

    suspend fun getSessionAccount(): SessionAccount?

    suspend fun deleteAccountAsync(userID: String): Deferred<Response<Unit>>
    //endregion

    suspend fun putAccountSettings(
        userId: String,
        profile: Profile
    )

    /**
     * Unlike getUser, returns a LiveData that the caller observes for later changes.
     */
    suspend fun getUserObservable(userId: String): LiveData<User>
    suspend fun searchUsers(query: String): List<Contact>

    suspend fun reportUser(userId: String, reason: String)
}
