/*
 * Checks with the user repository whether the account can still register. If it can, it returns a
 * redirect result without logging in; otherwise it posts the social login on the IO dispatcher and
 * returns the user. Both paths report Status.SUCCESS, and redirect tells them apart.
 */
package com.cyrivik.user.auth.usecases

import com.cyrivik.common.data.resource.Status
import com.cyrivik.common.usecases.UseCase
import com.cyrivik.user.IUserRepository
import com.cyrivik.user.auth.model.api.CheckRegistrationResponse
import com.cyrivik.user.auth.model.api.SocialLoginRequest
import com.cyrivik.user.utils.LoginException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class SocialLoginUseCase(
    private val userRepo: IUserRepository,
) : UseCase<SocialLoginUseCaseInput, SocialLoginUseCaseOutput> {

    override suspend fun onExecute(loginInput: SocialLoginUseCaseInput): SocialLoginUseCaseOutput {
        val socialLoginRequest = loginInput.socialLoginRequest
        val registrationResponse = userRepo.checkCanRegister(loginInput.checkRegistrationRequest)
        return if (registrationResponse.canRegister) {
            // User can still register; let the caller redirect
            SocialLoginUseCaseOutput(
                status = Status.SUCCESS,
                redirect = true
            )
        } else {
            continueWithSocial(registrationResponse, socialLoginRequest)
        }
    }

    private suspend fun continueWithSocial(
        registrationResponse: CheckRegistrationResponse,
        socialLoginRequest: SocialLoginRequest
    ) = withContext(Dispatchers.IO) {
        // The token from the registration check wins, and the request's own token is used only
        // when that one is null.
        val accessToken = registrationResponse.accessToken ?: socialLoginRequest.accessToken

        // A missing provider throws before any network call, and nothing here catches it, so it
        // reaches the caller of onExecute.
        val socialProvider = socialLoginRequest.socialProvider ?: throw LoginException.Failed

        val userResponse = userRepo.postSocialLogin(
            accessToken = accessToken,
            socialProvider = socialProvider,
            socialId = socialLoginRequest.socialId,
            uuid = socialLoginRequest.uuid
        )
        SocialLoginUseCaseOutput(
            status = Status.SUCCESS,
            redirect = false,
            userResponse = userResponse
        )
    }
}
