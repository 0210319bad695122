/*
 * Closed set of singleton login error outcomes, matchable exhaustively with when.
 */
package com.cyrivik.main.utils

sealed class LoginError {
    object AlreadyLoggedIn : LoginError()
    object Unauthorized : LoginError()
    object Forbidden : LoginError()
    object NotFound : LoginError()
    object Failed : LoginError()
}
