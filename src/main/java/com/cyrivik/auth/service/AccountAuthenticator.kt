package com.cyrivik.auth.service

import android.accounts.AbstractAccountAuthenticator
import android.accounts.Account
import android.accounts.AccountAuthenticatorResponse
import android.accounts.AccountManager
import android.accounts.NetworkErrorException
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import com.cyrivik.main.activities.GuestActivity
import com.google.firebase.iid.FirebaseInstanceId
import java.io.Serializable
import timber.log.Timber

/**
 * AccountAuthenticator for Allcal that handles setting up and initializing the account as well as verifying user credentials
 * in order to properly handle user account specific processes.
 */
class AccountAuthenticator(private val context: Context) : AbstractAccountAuthenticator(context) {

    /**
     * {@inheritDoc}
     */
    @Throws(NetworkErrorException::class)
    override fun addAccount(
            response: AccountAuthenticatorResponse,
            accountType: String,
            authTokenType: String?,
            requiredFeatures: Array<String>?,
            options: Bundle?): Bundle {
        // The first argument is used as the format string and "addAccount" as its argument, so
        // only "AllCal" is logged.
        Timber.d("AllCal", "addAccount")
        val intent = Intent(context, GuestActivity::class.java)
        intent.putExtra(AccountManager.KEY_ACCOUNT_TYPE, accountType)
        // GuestActivity must report back through this response, or the AccountManager caller waits
        // with no result.
        intent.putExtra(AccountManager.KEY_ACCOUNT_AUTHENTICATOR_RESPONSE, response)
        // A missing key or a null options bundle puts a null Boolean extra here, so GuestActivity
        // can tell "not given" apart from false.
        intent.putExtra(KEY_LAUNCHER_START, options?.getBoolean(KEY_LAUNCHER_START) as Serializable?)
        intent.putExtra(KEY_PERFORM_START_ACTIVITY, options?.getBoolean(KEY_PERFORM_START_ACTIVITY) as Serializable?)
        val bundle = Bundle()
        // Returning only KEY_INTENT makes AccountManager start GuestActivity instead of adding the
        // account here.
        bundle.putParcelable(AccountManager.KEY_INTENT, intent)
        return bundle
    }

    /**
     * {@inheritDoc}
     */
    // Check if the account is authenticated
    @Throws(NetworkErrorException::class)
    override fun getAuthToken(
            response: AccountAuthenticatorResponse,
            account: Account,
            authTokenType: String,
            options: Bundle): Bundle {
        Timber.d("getAuthToken")
        // If the caller requested an authToken type we don't support, then
        // return an error
        if (authTokenType != AUTH_TOKEN_TYPE_FULL_ACCESS) {
            val result = Bundle()
            result.putString(AccountManager.KEY_ERROR_MESSAGE, "invalid authTokenType")
            return result
        }

        val am = AccountManager.get(context)
        // peekAuthToken reads only the cached token and never contacts a server, so this path
        // returns at once.
        val authToken = am.peekAuthToken(account, authTokenType)
        Timber.d("peekAuthToken returned - $authToken")
        // A cached token exists, so return it right away
        if (!TextUtils.isEmpty(authToken)) {
            val result = Bundle()
            result.putString(AccountManager.KEY_ACCOUNT_NAME, account.name)
            result.putString(AccountManager.KEY_ACCOUNT_TYPE, account.type)
            result.putString(AccountManager.KEY_AUTHTOKEN, authToken)
            // The user id stored under KEY_ACCOUNT_USER_ID goes back with the token; it is null if
            // it was never stored for this account.
            result.putString(KEY_ACCOUNT_USER_ID, am.getUserData(account, KEY_ACCOUNT_USER_ID))
            return result
        }
        // If we get here, then there is no cached token - so we need to
        // re-prompt the user. We do that by creating an intent to display
        // the GuestActivity.
        val intent = Intent(context, GuestActivity::class.java)
        // CLEAR_TASK together with NEW_TASK starts the login screen in a fresh task and drops any
        // existing one.
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
        intent.putExtra(AccountManager.KEY_ACCOUNT_AUTHENTICATOR_RESPONSE, response)
        intent.putExtra(AccountManager.KEY_ACCOUNT_NAME, account.name)
        intent.putExtra(AccountManager.KEY_ACCOUNT_TYPE, account.type)
        // Unlike addAccount, a missing key becomes false here, because Bundle.getBoolean defaults
        // to false.
        intent.putExtra(KEY_LAUNCHER_START, options.getBoolean(KEY_LAUNCHER_START))
        intent.putExtra(KEY_PERFORM_START_ACTIVITY, options.getBoolean(KEY_PERFORM_START_ACTIVITY))
        val bundle = Bundle()
        bundle.putParcelable(AccountManager.KEY_INTENT, intent)
        return bundle
    }

    override fun getAuthTokenLabel(authTokenType: String): String {
        // Any other type still gets a readable label, e.g. "Other" becomes "Other (Label)".
        return if (AUTH_TOKEN_TYPE_FULL_ACCESS == authTokenType) {
            AUTH_TOKEN_TYPE_FULL_ACCESS_LABEL
        } else {
            "$authTokenType (Label)"
        }
    }

    /**
     * Returning null means no properties screen is offered.
     */
    override fun editProperties(response: AccountAuthenticatorResponse, accountType: String): Bundle? {
        return null
    }

    @Throws(NetworkErrorException::class)
    override fun confirmCredentials(response: AccountAuthenticatorResponse, account: Account, options: Bundle): Bundle? {
        return null
    }

    @Throws(NetworkErrorException::class)
    override fun updateCredentials(
            response: AccountAuthenticatorResponse,
            account: Account,
            authTokenType: String,
            options: Bundle): Bundle? {
        // Returning null means credential updates are not handled by this authenticator.
        return null
    }

    override fun getAccountRemovalAllowed(response: AccountAuthenticatorResponse, account: Account): Bundle {
        // The Firebase instance id is dropped before removal is allowed, so the old push
        // registration is not kept for a removed account.
        FirebaseInstanceId.getInstance().deleteInstanceId()
        val result = Bundle()
        // Removal is always allowed.
        result.putBoolean(AccountManager.KEY_BOOLEAN_RESULT, true)
        return result
    }

    @Throws(NetworkErrorException::class)
    override fun hasFeatures(response: AccountAuthenticatorResponse, account: Account, features: Array<String>): Bundle {
        // Specifies that this AccountAuthenticator supports no additional features
        val result = Bundle()
        // False for any requested feature list, even an empty one.
        result.putBoolean(AccountManager.KEY_BOOLEAN_RESULT, false)
        return result
    }

    companion object {
        /**
         * Authtoken type used to designate full access to the service provided by the authenticator.
         */
        const val AUTH_TOKEN_TYPE_FULL_ACCESS = "Full access"

        /**
         * Authtoken type label used to describe the authtoken access level of the service provided by the authenticator.
         */
        const val AUTH_TOKEN_TYPE_FULL_ACCESS_LABEL = "Full access to an Allcal account"

        const val KEY_ACCOUNT_USER_ID = "key_accountuser_id"

        /**
         * Boolean flag for keeping track of whether app was started via launcher icon or not
         */
        const val KEY_LAUNCHER_START = "LAUNCHER_START"

        /**
         * Boolean flag forwarded to GuestActivity under the "is_from_logout" key
         */
        const val KEY_PERFORM_START_ACTIVITY = "is_from_logout"
    }
}
