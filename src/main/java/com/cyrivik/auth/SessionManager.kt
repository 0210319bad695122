/*
 * Keeps the app's signed-in account as a cached SessionAccount built from the account and auth
 * token that the platform AccountManager stores, and tears it down on logout. Reads check the
 * cache first. If it is empty, they fall back to a blocking, non-interactive token lookup on a
 * background thread (getSession) or to an interactive request tied to an activity (checkAccount).
 * addAccount registers the first account after login and turns on periodic sync. Logout resolves
 * the session, optionally calls the server, then deletes the FCM instance id, removes the account,
 * cleans storage and finally runs the caller's lambda, with sessionAccount and logoutInitiated
 * shared across these paths.
 */
package com.cyrivik.auth

import android.accounts.Account
import android.accounts.AccountManager
import android.app.Activity
import android.app.Application
import android.app.NotificationManager
import android.content.ContentResolver
import android.content.Context
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.preference.PreferenceManager
import androidx.annotation.WorkerThread
import com.cyrivik.R
import com.cyrivik.auth.service.AuthTokenCallback
import com.cyrivik.common.BaseApp
import com.cyrivik.common.dependencies.pusherDelegate
import com.cyrivik.common.dependencies.router
import com.cyrivik.common.dependencies.userRepository
import com.cyrivik.common.reminder.ReminderHelper
import com.cyrivik.user.model.User
import com.crashlytics.android.Crashlytics
import com.google.firebase.iid.FirebaseInstanceId
import io.fabric.sdk.android.Fabric
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import timber.log.Timber

class SessionManager private constructor(private val application: BaseApp) {

    companion object {
        private var sInstance: SessionManager? = null

        /**
         * Creates the instance lazily under a class lock, so only the first caller's application
         * is kept and later arguments are ignored. The cast throws if the application is not a
         * BaseApp.
         */
        fun getInstance(application: Application): SessionManager {
            if (sInstance == null) {
                synchronized(SessionManager::class.java) {
                    if (sInstance == null) {
                        sInstance = SessionManager(application as BaseApp)
                    }
                }
            }
            return sInstance!!
        }
    }

    private val accountManager: AccountManager = AccountManager.get(application)
    /**
     * Null until getSession, checkAccount or addAccount fills it, and reset to null by
     * cleanUpStorage.
     */
    private var sessionAccount: SessionAccount? = null
    private val sessionManagerJob = Job()
    /**
     * Main-thread scope on which the logout coroutines are launched.
     */
    internal val uiScope = CoroutineScope(Dispatchers.Main + sessionManagerJob)
    /**
     * Stops logoutRestart from starting a second logout. Only setupAccount clears it, and only
     * when a different account is installed.
     */
    private var logoutInitiated = false

    val accountUserId: String?
        get() = sessionAccount?.userId

    private val accountType: String
        get() = sessionAccount?.type?: "com.cyrivik.account"

    /**
     * Never blocks. With no cached token and an activity given, it starts checkAccount, which
     * fills the cache asynchronously, so this call still returns null and only later calls see the
     * token.
     */
    fun getAuthToken(activity: Activity? = null): String? {
        sessionAccount?.authToken?.let {
            return  it
        }
        if(null != activity) {
            checkAccount(activity)
        }
        return null
    }

    suspend fun getSessionAccount() = withContext(Dispatchers.IO) {
        return@withContext sessionAccount ?: getSession()
    }

    /**
     * Invokes the callback synchronously on the caller's thread when the session is cached, and
     * otherwise on the main thread after the network-IO lookup.
     */
    fun getSession(callback: (sessionAccount: SessionAccount?) -> Unit) {
        if (sessionAccount != null) {
            callback.invoke(sessionAccount)
        } else {
            val executors = application.executors
            executors.networkIO().execute {
                val acc = getSession()
                executors.mainThread().execute { callback.invoke(acc) }
            }
        }
    }

    @WorkerThread
    fun getSession(): SessionAccount? {
        // Only the first account of the type is used (accounts[0]).
        val accounts: Array<Account> = accountManager.getAccountsByType("com.cyrivik.account")
        if (accounts.isNotEmpty()) {
            val loginBundle = retrieveAuthToken(accounts)
            loginBundle?.let {
                setupAccount(it)
                return sessionAccount
            }
        }
        return null
    }

    @Suppress("DEPRECATION")
    private fun retrieveAuthToken(accounts: Array<Account>): Bundle? {
        // Not interactive (notifyAuthFailure is false) and waits at most one minute. Only
        // cancellation is caught and yields null; other errors from getResult reach the caller.
        val future = accountManager.getAuthToken(accounts[0],
                "Full access", null, false, null, null)
        var result: Bundle? = null
        try {
            result = future.getResult(1, TimeUnit.MINUTES)
        } catch (e: android.accounts.OperationCanceledException) {
            Timber.i(e)
        }
        return result
    }

    private fun setupAccount(loginBundle: Bundle) {

        // A result missing any of the three keys, such as one carrying only an intent, is ignored.
        val name = loginBundle.getString(AccountManager.KEY_ACCOUNT_NAME) ?: return
        val type = loginBundle.getString(AccountManager.KEY_ACCOUNT_TYPE) ?: return
        val authToken = loginBundle.getString(AccountManager.KEY_AUTHTOKEN) ?: return

        setupAccount(name, type, authToken)

    }

    private fun setupAccount(name: String, type: String, authToken: String) {
        // The user id is stored as account user data, so an account without it leaves the session
        // unchanged.
        accountManager.getUserData(Account(name, type), "key_accountuser_id")?.let { userId ->
            if (!isSameAccount(userId, name, type, authToken)) {
                sessionAccount = SessionAccount(
                        name,
                        type,
                        authToken,
                        userId)
                if (Fabric.isInitialized()) {
                    // Tags crash reports with the signed-in user id.
                    Crashlytics.setUserIdentifier(sessionAccount!!.userId)
                }
                logoutInitiated = false
            }
        }
    }

    private fun isSameAccount(userId: String, name: String, type: String, authToken: String): Boolean {
        return sessionAccount != null
                && sessionAccount!!.userId == userId
                && sessionAccount!!.name == name
                && sessionAccount!!.type == type
                && sessionAccount!!.authToken == authToken
    }

    /**
     * Acts only when no account of this type exists yet; otherwise the call does nothing and the
     * existing account stays.
     */
    fun addAccount(loginUser: User) {
        Timber.d("addAccount")

        val userId = loginUser.userId
        val name = loginUser.name
        val account = Account(name, "com.cyrivik.account")

        val accounts: Array<Account> = accountManager.getAccountsByType("com.cyrivik.account")
        if (accounts.isEmpty()) {
            Timber.d("addAccount > addAccountExplicitly")
            val authToken = loginUser.loginToken
            val userData = Bundle()
            userData.putString("key_accountuser_id", userId)

            // addAccountExplicitly returns false when the account cannot be added, in which case
            // no token is stored and no sync is scheduled.
            if (accountManager.addAccountExplicitly(account, null, userData)) {
                accountManager.setAuthToken(account, "Full access", authToken)
                // An already cached session is not replaced. The !! operators throw if the user
                // has no name or login token.
                if (sessionAccount == null) {
                    setupAccount(name!!, "com.cyrivik.account", loginUser.loginToken!!)
                }
                scheduleSyncForAccount(account)
            }
        }
    }


    /**
     * May show the authenticator's UI from the activity. onAuthTokenReady fires for any non-null
     * result, even one that setupAccount ignores for missing keys.
     */
    fun checkAccount(activity: Activity, onAuthTokenReady: (()->Unit)? = null) {
        val callback = object : AuthTokenCallback() {
            override fun onGetAuthTokenResult(result: Bundle?) {
                result?.let {
                    setupAccount(it)
                    onAuthTokenReady?.invoke()
                }
            }
        }

        val options = Bundle().apply {
            putBoolean("LAUNCHER_START", true)
            putBoolean("is_from_logout", true)
        }

        val name = sessionAccount?.name
        val authToken = sessionAccount?.authToken
        // With a cached name and token, asks for a token for that exact account; otherwise lets
        // the platform pick an account or add one.
        if (!name.isNullOrEmpty() && !authToken.isNullOrEmpty()) {
            val account = Account(name, accountType)
            accountManager.getAuthToken(
                    account,
                    "Full access",
                    options,
                    activity,
                    callback,
                    null
            )
        } else {
            checkForAccounts(activity, options, callback)
        }
    }

    /**
     * With no required features any account of the type matches. The options go to the add-account
     * flow, which runs when no account exists.
     */
    private fun checkForAccounts(activity: Activity, options: Bundle, callback: AuthTokenCallback) {
        accountManager.getAuthTokenByFeatures(
                "com.cyrivik.account",
                "Full access",
                null,
                activity,
                options,
                null,
                callback,
                null)
    }

    /**
     * If no session is found, it returns without cleanup and without calling postRemoveLambda. The
     * finally block makes the local wipe run even when the server calls fail.
     */
    fun logout(context: Context, isLocalLogout: Boolean, postRemoveLambda: (()->Unit)? = null) {
        getSession  { account ->
            uiScope.launch {
                val accountName = account?.name
                val accountType = account?.type
                val authToken = account?.authToken
                if (account == null || accountName == null || accountType == null) {
                    return@launch
                }

                try {
                    if(!authToken.isNullOrBlank() && !isLocalLogout) {
                        userRepository.unregisterFromNotifications()
                        userRepository.logoutApi()
                    }
                } catch (e: Throwable) {
                    Timber.e(e)
                } finally {
                    localLogout(context, Account(accountName, accountType), account, postRemoveLambda)
                }
            }
        }
    }

    /**
     * Runs at most once until a new account is set up, and reopens the auth task after the wipe.
     * If logout finds no session, the flag stays set and later calls do nothing.
     */
    fun logoutRestart(context: Context, isLocalLogout: Boolean = false) {
        if(!logoutInitiated) {
            logoutInitiated = true
            logout(context, isLocalLogout) {
                router.newAuthActivityTask()
            }
        }
    }

    /**
     * Runs on IO because deleteInstanceId is a blocking call that must stay off the main thread.
     */
    internal suspend fun localLogout(context: Context, localAccount: Account, acc: SessionAccount, postRemoveLambda: (()->Unit)?) = withContext(Dispatchers.IO) {
        //FCM
        FirebaseInstanceId.getInstance().deleteInstanceId()
        wipeAccount(context, localAccount, acc.type, acc.authToken, postRemoveLambda)
    }

    private fun wipeAccount(context: Context, localAccount: Account?,
                            accountType: String?, authToken: String?, postRemoveLambda: (()->Unit)?) {
        // Account removal is asynchronous, so storage cleanup and the caller's lambda wait for the
        // removal callback and are then launched on uiScope.
        val removeAccountCallback: () -> Unit = {
            uiScope.launch {
                cleanUpStorage(context, accountType, authToken)
                postRemoveLambda?.invoke()
            }
        }
        if (localAccount != null) {
            removeAccountLocally(context, localAccount, removeAccountCallback)
        } else {
            removeAccountCallback()
        }
    }

    internal suspend fun cleanUpStorage(context: Context, type: String?, token: String?) =
            withContext(Dispatchers.IO) {
                ReminderHelper(application).cancelLastReminder()
                // A blank token skips invalidation, but the rest of the cleanup still runs.
                if(!token.isNullOrBlank()) accountManager.invalidateAuthToken(type, token)
                // From here on, getAuthToken returns null until an account is set up again.
                sessionAccount = null
                if (Fabric.isInitialized()) {
                    Crashlytics.setUserIdentifier("")
                }

                val notificationManager = context.getSystemService(Context.NOTIFICATION_SERVICE)
                        as NotificationManager
                notificationManager.cancelAll()

                //Pusher
                pusherDelegate.clean()

                userRepository.deleteUserData()
            }

    /**
     * The callback is posted to the main looper and invoked without checking whether removal
     * succeeded. The activity is passed only when the context is one.
     */
    private fun removeAccountLocally(context: Context, localAccount: Account, function: () -> Unit) {
        @Suppress("DEPRECATION")
        accountManager.removeAccount(localAccount, (context as? Activity), {
            function()
        }, Handler(Looper.getMainLooper()))
    }

    fun clearSharedPrefs(context: Context) {
        // Clear the default prefs and the app's shared prefs file
        PreferenceManager.getDefaultSharedPreferences(context).edit().clear().apply()
        // apply() writes both clears asynchronously.
        val sharedPreferences = context.getSharedPreferences(context.getString(R.string.shared_pref_file_key), Context.MODE_PRIVATE)
        sharedPreferences.edit().clear().apply()
    }

    private fun scheduleSyncForAccount(account: Account) {

        val authority = "com.cyrivik.common.provider"
        // addPeriodicSync takes seconds, so 60 × 60 = 3600 gives one sync per hour.
        val syncInterval = 60L * 60L // seconds
        val extra = Bundle()

        ContentResolver.setIsSyncable(account, authority, 1)
        ContentResolver.setSyncAutomatically(account, authority, true)
        ContentResolver.addPeriodicSync(account, authority, extra, syncInterval)
    }

}
