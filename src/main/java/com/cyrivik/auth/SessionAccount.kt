package com.cyrivik.auth

/**
 * The signed-in account as SessionManager reads it from the AccountManager: its name and type, the
 * login token and the server's user id.
 */
data class SessionAccount(
    val name: String,
    val type: String,
    val authToken: String,
    val userId: String
)
