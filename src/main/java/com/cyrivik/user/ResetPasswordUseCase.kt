/*
 * Checks that an email was given, then asks the repository to send a password reset.
 */
package com.cyrivik.user

import com.cyrivik.common.usecases.UseCase

class ResetPasswordUseCase constructor(
    val userRepository: UserRepository
) : UseCase<String?, Unit> {

    override suspend fun onExecute(parameter: String?) {
        if (parameter.isNullOrBlank()) throw EmailIsMandatory()

        // The returned Response is not inspected.
        userRepository.postResetPassword(parameter)
    }
}
