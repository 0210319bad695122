/*
 * Wraps the Google and Facebook sign-in calls behind one Provider interface, whose provideToken
 * reports through a callback. Both providers here call back at once on the calling thread, with a
 * ProviderResult and a null error. The owner argument goes unused.
 */
package com.cyrivik.auth.providers

import androidx.lifecycle.LifecycleOwner
import com.cyrivik.auth.providers.sdk.FacebookLoginStandIn
import com.cyrivik.auth.providers.sdk.GoogleSignInStandIn

/**
 * The social sign-in providers. Each asks its SDK for a token and reports a result, or an error in
 * the second argument.
 */
object AuthProviders {

    interface Provider {
        fun provideToken(owner: LifecycleOwner, callback: (ProviderResult?, Throwable?) -> Unit)
    }

    fun googlePlusProvider(): Provider = object : Provider {
        override fun provideToken(owner: LifecycleOwner, callback: (ProviderResult?, Throwable?) -> Unit) {
            callback(ProviderResult(mapOf("accessCode" to GoogleSignInStandIn.signIn())), null)
        }
    }

    fun facebookProvider(): Provider = object : Provider {
        override fun provideToken(owner: LifecycleOwner, callback: (ProviderResult?, Throwable?) -> Unit) {
            val email = FacebookLoginStandIn.email()
            // "userId" carries the same value as "email", and "businessToken" is always null.
            callback(ProviderResult(mapOf(
                "token" to FacebookLoginStandIn.logIn(),
                "email" to email,
                "userId" to email,
                "businessToken" to null
            )), null)
        }
    }
}
