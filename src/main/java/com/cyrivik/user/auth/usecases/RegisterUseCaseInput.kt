package com.cyrivik.user.auth.usecases

/**
 * Sign-up fields. fullName goes only to postRegister, while email and password also go to the
 * login.
 */
data class RegisterUseCaseInput(
    val fullName: String,
    val email: String,
    val password: String
)
