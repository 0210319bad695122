/*
 * Handles account operations such as login, social login, registration, profile and settings
 * updates by calling the user REST service on the IO dispatcher and storing results locally. On a
 * successful login, the returned user is upserted into the local database and then added as a
 * session account. Settings updates upsert the returned user and mirror its layout size into a
 * shared preferences file. That same file also holds the FCM token. Most calls go through the
 * injected `api`, but the recent-timezone, recent-location and notification-preference calls use
 * the global `userApi` instead. Session data comes from `SessionManager`, which is looked up each
 * time through the application held in a weak reference.
 */
package com.cyrivik.user

import android.app.Application
import android.content.Context
import android.preference.PreferenceManager
import androidx.lifecycle.LiveData
import com.cyrivik.R
import com.cyrivik.auth.SessionAccount
import com.cyrivik.auth.SessionManager
import com.cyrivik.calendar.invite.data.entity.Contact
import com.cyrivik.common.BaseApp
import com.cyrivik.common.db.AppDatabase
import com.cyrivik.common.dependencies.userApi
import com.cyrivik.events.model.db.Location
import com.cyrivik.main.repositories.SHARED_PREFS_LAYOUT_SIZE_NORMAL
import com.cyrivik.user.api.UserApiService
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
import com.cyrivik.user.model.api.RecentTimeZonesApiModel
import com.cyrivik.user.utils.CreateAccountException
import com.cyrivik.user.utils.LoginException
import com.cyrivik.user.utils.UnsuccesfulRequestException
import java.io.IOException
import java.lang.ref.WeakReference
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import retrofit2.HttpException
import retrofit2.Response
import timber.log.Timber

class UserRepository(
    application: BaseApp,
    private val db: AppDatabase,
    private val api: UserApiService
) : IUserRepository {

    /**
     * Cleared only if the application is collected; `getApplication` then throws
     * `TypeCastException`, while the timezone and location calls throw `IllegalStateException`.
     */
    private val weakApp = WeakReference(application)

    /**
     * Used for every shared preferences read and write, so preference access does not depend on
     * the weak reference.
     */
    private val context: Context = application

    override suspend fun login(email: String, password: String): User = withContext(Dispatchers.IO) {
        val response = api.login(Login(email, password))

        // The user is stored and registered with the session only when the response is successful
        // and has a body.
        if (response.isSuccessful) {
            val user = response.body()

            // A successful response with no body counts as a generic login failure, not an
            // HTTP-code failure.
            if (user == null) {
                Timber.w("Failed logging in! errorBody=${response.errorBody()?.string()}")
                throw LoginException.Failed
            }

            db.userDao().upsert(user)
            SessionManager.getInstance(getApplication()).addAccount(user)
        } else {
            Timber.w("Failed logging in! errorBody=${response.errorBody()?.string()}")
            // `onLoginFailed` always throws, so the `!!` below is reached only on the success path
            // with a non-null body.
            onLoginFailed(response.code())
        }

        response.body()!!
    }

    private fun onLoginFailed(responseCode: Int) {
        // Maps HTTP status to a login error, for example 404 gives `NotFound` and 500 falls
        // through to `Failed`.
        throw when (responseCode) {
            401 -> LoginException.Unauthorized
            403 -> LoginException.Forbidden
            404 -> LoginException.NotFound
            else -> LoginException.Failed
        }
    }

    override suspend fun postSocialLogin(
        accessToken: String?,
        socialProvider: String,
        socialId: String?,
        uuid: String?
    ): User = withContext(Dispatchers.IO) {
        // Refuses social login before any network call if any user row already exists locally.
        db.userDao().loadFirstUser()?.let {
            throw LoginException.AlreadyLoggedIn
        }

        var user: User? = null
        val socialLoginModel = SocialLoginRequest(
            accessToken,
            socialProvider,
            socialId,
            uuid
        )

        val response = api.postSocialLogin(socialLoginModel)
        if (response.isSuccessful) {
            // A missing body throws `Failed`; otherwise the user is saved before the session
            // account is added.
            user = response.body() ?: throw LoginException.Failed
            db.userDao().upsert(user)
            SessionManager.getInstance(getApplication()).addAccount(user)
        } else {
            onLoginFailed(response.code())
        }
        // Non-null here because the unsuccessful branch always throws through `onLoginFailed`.
        user!!
    }

    override suspend fun postRegister(
        email: String,
        password: String,
        fullName: String,
        hasAcceptedTerms: Boolean
    ): User = withContext(Dispatchers.IO) {
        // Only `IOException` is turned into `CreateAccountException`; other exceptions from the
        // call propagate unchanged.
        val response: Response<User> = try {
            api.postRegister(Register(email, password, fullName, hasAcceptedTerms))
        } catch (e: IOException) {
            Timber.e(e, "crashed while posting register")
            throw CreateAccountException
        }

        // Unlike login, registration does not store the user or create a session; the caller only
        // receives the returned user.
        if (!response.isSuccessful) {
            throw CreateAccountException
        }

        if (response.body() == null) throw CreateAccountException

        response.body()!!
    }

    override suspend fun postResetPassword(email: String?) = withContext(Dispatchers.IO) {
        // Reuses the `Login` body with a null password, so only the email is meaningful for the
        // reset.
        api.postResetPasswordAsync(Login(email, null))
            .await()
    }

    override suspend fun checkCanRegister(
        checkRegistrationRequest: CheckRegistrationRequest
    ): CheckRegistrationResponse = withContext(Dispatchers.IO) {
        val response: Response<CheckRegistrationResponse>

        // Only `HttpException` is converted to `UnsuccesfulRequestException`; network I/O errors
        // propagate as thrown.
        try {
            response = api.checkCanRegister(checkRegistrationRequest)
        } catch (e: HttpException) {
            Timber.e(e, "crashed while checking if we can register!")
            throw UnsuccesfulRequestException
        }

        val checkRegistrationResponse: CheckRegistrationResponse?
        try {
            checkRegistrationResponse = response.body()
        } catch (e: HttpException) {
            Timber.e(e, "crashed while checking if we can register!")
            throw UnsuccesfulRequestException
        }

        // A failed status or an empty body both throw, so callers always get a non-null response.
        if (!response.isSuccessful || checkRegistrationResponse == null) {
            throw UnsuccesfulRequestException
        }
        checkRegistrationResponse
    }

    override suspend fun postCheckCanRegister(email: String): Boolean = withContext(Dispatchers.IO) {
        // Any error from `checkCanRegister` propagates, so false means the server answered and
        // refused registration.
        val response = checkCanRegister(
            CheckRegistrationRequest(email)
        )
        response.canRegister
    }

    suspend fun putAccountSettings(userId: String, fcmToken: String): Unit = withContext(Dispatchers.IO) {
        val response = api.putNotificationToken(userId, NotificationTokenSettings(fcmToken))
        // An unsuccessful response is only logged and does not throw, and a successful response
        // with no body changes nothing locally.
        if (response.isSuccessful) {
            response.body()?.let { updatedUser ->
                db.userDao().upsert(updatedUser)
                // Local layout preferences are refreshed only when the returned user carries
                // settings.
                updatedUser.settings?.let(::saveUserSettingsLocally)
            }
        } else {
            Timber.d("Failed to update account settings")
        }
    }

    suspend fun putAccountSettings(userId: String, accountSettings: AccountSettings): Unit =
        withContext(Dispatchers.IO) {
            // Same store-and-mirror flow as the FCM-token overload, but it sends the full account
            // settings object.
            val response = api.putAccountSettings(userId, accountSettings)
            if (response.isSuccessful) {
                response.body()?.let { updatedUser ->
                    db.userDao().upsert(updatedUser)
                    updatedUser.settings?.let(::saveUserSettingsLocally)
                }
            } else {
                Timber.d("Failed to update account settings")
            }
        }

    override suspend fun putAccountSettings(userId: String, profile: Profile): Unit = withContext(Dispatchers.IO) {
        // This call returns the user directly with no status check, so any failure surfaces as an
        // exception from the API call itself.
        val updatedUser = api.putUserProfile(userId, profile)
        db.userDao().upsert(updatedUser)
        updatedUser.settings?.let(::saveUserSettingsLocally)
    }

    private fun saveUserSettingsLocally(settings: User.Settings) {
        val sharedPref =
            context.getSharedPreferences(context.getString(R.string.shared_pref_file_key), Context.MODE_PRIVATE)
        with(sharedPref.edit()) {
            // A missing layout size is stored as SHARED_PREFS_LAYOUT_SIZE_NORMAL, so readers of this
            // key always get a value after a settings update.
            putInt("layout_size", settings.layoutSize ?: SHARED_PREFS_LAYOUT_SIZE_NORMAL)
            apply()
        }
    }

    override suspend fun searchUsers(query: String): List<Contact> = withContext(Dispatchers.IO) {
        // Retrofit gives a null body for unsuccessful responses, so both errors and empty bodies
        // become an empty list.
        api.searchUsers(query).body() ?: emptyList()
    }

    override fun logout(isAccountDeleted: Boolean, postRemoveLambda: (() -> Unit)?) {
        val application = getApplication()
        // Session removal, including any account-deleted handling and the post-removal callback,
        // is left to `SessionManager`.
        SessionManager.getInstance(application).logout(application, isAccountDeleted, postRemoveLambda)
    }

    override suspend fun deleteAccountAsync(userID: String) = withContext(Dispatchers.IO) {
        api.deleteAccountAsync(userID)
    }

    override suspend fun getUserObservable(userId: String): LiveData<User> {
        // Returns the DAO's observable directly; the query runs on whatever thread the DAO uses,
        // not the IO dispatcher here.
        return db.userDao().load(userId)
    }

    suspend fun deleteUserData() = withContext(Dispatchers.IO) {
        // try reset db
        db.clearAllTables()
        removePreferences()
    }

    suspend fun unregisterFromNotifications(): Unit = withContext(Dispatchers.IO) {
        getFcmToken()
    }

    suspend fun logoutApi(): retrofit2.Response<Unit> = withContext(Dispatchers.IO) {
        api.logout()
    }

    suspend fun getRecentTimezones(): RecentTimeZonesApiModel = withContext(Dispatchers.IO) {
        // Needs both a live application and a current session user id; either missing throws
        // before the request is made.
        val app = weakApp.get() ?: throw IllegalStateException("App object is null")
        val userId = SessionManager.getInstance(app).getSession()?.userId
            ?: throw IllegalStateException("UserId is null")
        // Uses the global `userApi` rather than the injected `api`.
        userApi.getTimezones(userId).await()
    }

    override suspend fun getSessionAccount(): SessionAccount? {
        return SessionManager.getInstance(getApplication()).getSessionAccount()
    }

    override fun getUserID(): String? {
        return SessionManager.getInstance(getApplication()).accountUserId
    }

    override fun getUserToken(): String? {
        return SessionManager.getInstance(getApplication()).getAuthToken()
    }

    override suspend fun getSession(): SessionAccount? =
        SessionManager.getInstance(getApplication()).getSession()

    override suspend fun getMyProfile(userId: String): User =
        withContext(Dispatchers.IO) {
            val response = api.getAccount(userId)
            // A missing body, including any unsuccessful response, throws a bare `Throwable` with
            // no message.
            response.body() ?: throw Throwable()
        }

    override suspend fun getOtherUserProfile(userId: String): OtherUserProfileApiModel =
        withContext(Dispatchers.IO) {
            // Throws AccountDeletedError or GetUserProfileError when the server refuses.
            com.cyrivik.user.getOtherUserProfile(userId)
        }

    override suspend fun updateUserProfile(user: User): Unit =
        withContext(Dispatchers.IO) {
            // Only writes locally; no request is sent to the server.
            db.userDao().upsert(user)
        }

    override suspend fun getUser(userId: String): User =
        withContext(Dispatchers.IO) {
            // Throws `NullPointerException` if the user is not in the local database.
            db.userDao().selectUser(userId)!!
        }

    override suspend fun changePassword(oldPassword: String, newPassword: String): Unit =
        withContext(Dispatchers.IO) {
            com.cyrivik.user.changePassword(oldPassword, newPassword)
        }

    override suspend fun reportUser(userId: String, reason: String) {
        withContext(Dispatchers.IO) {
            com.cyrivik.user.reportUser(userId, reason)
        }
    }

    suspend fun getRecentlyUsedLocations(): List<Location> = withContext(Dispatchers.IO) {
        val app = weakApp.get() ?: throw IllegalStateException("App object is null")
        // Same preconditions as `getRecentTimezones`: a live application and a session user id.
        val userId = SessionManager.getInstance(app).getSession()?.userId
            ?: throw IllegalStateException("UserId is null")
        val responseValue = userApi.getRecentlyUsedLocations(userId).value
        // Each API location is converted to its database model; this method does not persist them.
        responseValue.map { it.toDbModel() }
    }

    fun saveFcmToken(token: String) {
        val sharedPref = context.getSharedPreferences(
            context.getString(R.string.shared_pref_file_key), Context.MODE_PRIVATE
        )
        with(sharedPref.edit()) {
            // Stored in the same preferences file as `layout_size`, so `removePreferences` also
            // erases this token.
            putString("fcm_token", token)
            // `apply` writes asynchronously, so the log below may run before the value reaches
            // disk.
            apply()
        }
        Timber.d("saved fcm token")
    }

    private fun getFcmToken(): String? {
        val sharedPref = context.getSharedPreferences(
            context.getString(R.string.shared_pref_file_key), Context.MODE_PRIVATE
        )

        val defaultValue = null
        // Returns null when no token has been saved yet.
        return sharedPref.getString("fcm_token", defaultValue)
    }

    /**
     * Empties three files: the default preferences, the shared app file holding the FCM token and
     * layout size, and the permanent log-in file.
     */
    private fun removePreferences() {
        // Clear default shared preferences
        PreferenceManager.getDefaultSharedPreferences(context).also {
            it.edit().clear().apply()
        }

        // Clear special shared preferences file
        context.getSharedPreferences(
            context.getString(R.string.shared_pref_file_key), Context.MODE_PRIVATE
        ).also {
            it.edit().clear().apply()
        }

        context.getSharedPreferences(
            context.getString(R.string.shared_pref_log_in_permanent_file_key),
            Context.MODE_PRIVATE
        ).also {
            it.edit().clear().apply()
        }
    }

    /**
     * Runs on the caller's dispatcher and ignores the response; only the push notifications flag is
     * sent in the settings.
     */
    suspend fun setNotificationsPreferences(
        userId: String,
        areNotificationsEnabled: Boolean
    ) {
        val userApi = userApi
        // All other settings fields keep the defaults of `User.Settings`.
        val settings = User.Settings(receivePushNotifications = areNotificationsEnabled)

        val accountSettings = AccountSettings(settings = settings)
        userApi.putAccountSettings(userId, accountSettings)
    }

    private fun getApplication(): Application {
        // Every session and permission accessor goes through this, so all of them throw once the
        // application reference is cleared.
        return weakApp.get()
            ?: throw TypeCastException("null cannot be cast to non-null type android.app.Application")
    }

    /**
     * Kept in the permissions preferences file, whose resource key differs from the three files
     * `removePreferences` clears; reads default to false until first set.
     */
    var wasLocationRequested: Boolean
        get() = context.getSharedPreferences(
            getApplication().getString(R.string.shared_pref_permissions_file_key), Context.MODE_PRIVATE
        ).getBoolean(IS_LOCATION_ACCESS_PERMISSION_REQUESTED, false)
        set(value) {
            context.getSharedPreferences(
                getApplication().getString(R.string.shared_pref_permissions_file_key),
                Context.MODE_PRIVATE
            ).edit().putBoolean(IS_LOCATION_ACCESS_PERMISSION_REQUESTED, value).apply()
        }

    companion object {
        const val IS_LOCATION_ACCESS_PERMISSION_REQUESTED =
            "IS_LOCATION_ACCESS_PERMISSION_REQUESTED"
    }
}
