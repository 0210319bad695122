package com.cyrivik.auth.service

import android.accounts.AccountManagerCallback
import android.accounts.AccountManagerFuture
import android.accounts.OperationCanceledException
import android.os.Bundle
import timber.log.Timber

/**
 * Callback for getting the authtoken for an account. Passes the result bundle,
 * or null when it could not be obtained, to [onGetAuthTokenResult].
 */
abstract class AuthTokenCallback : AccountManagerCallback<Bundle> {

    /**
     * AccountManager calls this once the request finishes; a null future is treated like a failed
     * request.
     */
    override fun run(future: AccountManagerFuture<Bundle>?) {
        // bnd will contain the result or will be null if something went wrong
        var bnd: Bundle? = null

        try {
            bnd = future?.result
        } catch (e: OperationCanceledException) {
            // A cancel is not rethrown; the code falls through and reports a null bundle.
            Timber.w("canceled" + e.stackTrace)
        } catch (e: Throwable) {
            // The listener is told and the error is logged, so this path
            // never reaches the call below.
            Timber.w(e, "getting auth token failed")
            onGetAuthTokenResult(null)
            return
        }

        onGetAuthTokenResult(bnd)
    }

    abstract fun onGetAuthTokenResult(bnd: Bundle?)
}
