package com.cyrivik.user.auth.usecases

/**
 * Email and password that RegisterUseCase passes to LoginUseCase.
 */
data class LoginInput(val email: String, val password: String)
