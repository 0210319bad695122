package com.cyrivik.auth

import android.os.Build
import com.cyrivik.allcal.BuildConfig
import com.cyrivik.common.BaseApp
import okhttp3.Interceptor
import okhttp3.Response

/**
 * Adds the headers the servers expect to every request: the API version, the app version, the user
 * agent and, once someone is signed in, the session's login token (unless the request names one
 * itself).
 */
class AuthInterceptor(private val app: BaseApp) : Interceptor {

    /**
     * Built once per interceptor, in the form "<applicationId>/<versionName> (Android <release>;
     * <model>)".
     */
    private val userAgent =
        "${BuildConfig.APPLICATION_ID}/${BuildConfig.VERSION_NAME} (Android ${Build.VERSION.RELEASE}; ${Build.MODEL})"

    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        // header() replaces any value the caller set for these three keys.
        val builder = request.newBuilder()
            .header(BaseApp.HEADER_KEY_API_VERSION, BaseApp.API_VERSION.toString())
            .header(BaseApp.HEADER_KEY_APP_VERSION, BuildConfig.VERSION_NAME)
            .header(BaseApp.HEADER_KEY_USER_AGENT, userAgent)
        // A token the request already names wins. Only requests without one get the session's
        // token.
        if (request.header(BaseApp.HEADER_KEY_LOGIN_TOKEN) == null) {
            // When no one is signed in, no token header is sent.
            loginToken()?.let { builder.header(BaseApp.HEADER_KEY_LOGIN_TOKEN, it) }
        }
        return chain.proceed(builder.build())
    }

    /** The cached token, or the stored account's token read on this (network) thread. */
    private fun loginToken(): String? {
        val sessionManager = SessionManager.getInstance(app)
        return sessionManager.getAuthToken() ?: sessionManager.getSession()?.authToken
    }
}
