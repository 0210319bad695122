/*
 * Gives the account framework the binder of one AccountAuthenticator, created lazily on the first
 * bind with the authenticator action; binds with any other action get null.
 */
package com.cyrivik.auth.service

import android.accounts.AccountManager
import android.app.Service
import android.content.Intent
import android.os.IBinder

/**
 * Authenticator service that returns a subclass of AbstractAccountAuthenticator in onBind()
 */
class AuthenticatorService : Service() {
    private var authenticator: AccountAuthenticator? = null

    override fun onBind(intent: Intent): IBinder? {
        var ret: IBinder? = null
        if (intent.action == AccountManager.ACTION_AUTHENTICATOR_INTENT) {
            ret = authenticator.getOrCreate().iBinder
        }
        return ret
    }

    /**
     * The receiver is the cached field; when it is null, one is built and stored so later binds
     * reuse it.
     */
    private fun AccountAuthenticator?.getOrCreate(): AccountAuthenticator {
        return this ?: AccountAuthenticator(this@AuthenticatorService).also { authenticator = it }
    }
}
