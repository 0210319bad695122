/*
 * Turns a Facebook provider result into a social login input and hands it to the shared
 * SocialLoginUseCase. The email, token, userId and businessToken entries are read from the options
 * map. Each is cast to a nullable String, so a missing key gives null, while a value of another
 * type throws ClassCastException.
 */
package com.cyrivik.user.auth.usecases

import com.cyrivik.auth.providers.ProviderResult
import com.cyrivik.common.usecases.UseCase
import com.cyrivik.user.auth.model.api.CheckRegistrationRequest
import com.cyrivik.user.auth.model.api.SocialLoginRequest
import com.cyrivik.user.utils.LoginException

/**
 * Provider tag sent in every Facebook SocialLoginRequest.
 */
const val SOCIAL_PROVIDER_FACEBOOK = "facebook"
class FacebookLoginUseCase(private val socialLoginUseCase: SocialLoginUseCase) :
    UseCase<ProviderResult?, SocialLoginUseCaseOutput> {

    override suspend fun onExecute(providerResult: ProviderResult?): SocialLoginUseCaseOutput {
        providerResult?.let {
            val input = SocialLoginUseCaseInput(
                CheckRegistrationRequest(providerResult.options["email"] as String?),
                SocialLoginRequest(
                    providerResult.options["token"] as String?,
                    SOCIAL_PROVIDER_FACEBOOK,
                    providerResult.options["userId"] as String?,
                    providerResult.options["businessToken"] as String?
                )
            )
            return socialLoginUseCase.execute(input)
        }
        // Reached only when providerResult is null, because the let block always returns.
        throw LoginException.Failed
    }
}
