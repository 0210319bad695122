/*
 * Holds the two requests a social login uses: one for the registration check and one for the login
 * call.
 */
package com.cyrivik.user.auth.usecases

import com.cyrivik.user.auth.model.api.CheckRegistrationRequest
import com.cyrivik.user.auth.model.api.SocialLoginRequest

data class SocialLoginUseCaseInput(
    val checkRegistrationRequest: CheckRegistrationRequest,
    val socialLoginRequest: SocialLoginRequest,
)
