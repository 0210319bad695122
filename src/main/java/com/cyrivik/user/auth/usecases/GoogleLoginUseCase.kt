/*
 * Builds a social login input from the Google access code and hands it to the shared
 * SocialLoginUseCase.
 */
package com.cyrivik.user.auth.usecases

import com.cyrivik.auth.providers.ProviderResult
import com.cyrivik.common.usecases.UseCase
import com.cyrivik.user.auth.model.api.CheckRegistrationRequest
import com.cyrivik.user.auth.model.api.SocialLoginRequest
import com.cyrivik.user.utils.LoginException

const val SOCIAL_PROVIDER_GOOGLE = "google"
class GoogleLoginUseCase(private val socialLoginUseCase: SocialLoginUseCase) :
    UseCase<ProviderResult?, SocialLoginUseCaseOutput> {

    override suspend fun onExecute(providerResult: ProviderResult?): SocialLoginUseCaseOutput {
        providerResult?.let {
            // The one code is used twice, as googleAccessCode for the registration check and as
            // the first login request argument. A missing key therefore gives null in both places.
            val accessCode = providerResult.options["accessCode"] as String?
            val input = SocialLoginUseCaseInput(
                CheckRegistrationRequest(
                    googleAccessCode = accessCode
                ),
                SocialLoginRequest(
                    accessCode,
                    SOCIAL_PROVIDER_GOOGLE
                )
            )
            return socialLoginUseCase.execute(input)
        }
        // A null provider result ends here with LoginException.Failed.
        throw LoginException.Failed
    }
}
