/*
 * Closed set of five singleton login failures, so a when over them needs no else branch.
 */
package com.cyrivik.user.utils

sealed class LoginException : Exception() {
    object Unauthorized : LoginException()
    object Forbidden : LoginException()
    object NotFound : LoginException()
    object Failed : LoginException()
    object AlreadyLoggedIn : LoginException()
}
