package com.cyrivik.profile.password.usecases

import com.cyrivik.user.IUserRepository

/**
 * Fails with ChangePasswordInvalidError, ChangePasswordClientError or ChangePasswordServerError
 * when the server refuses the change.
 */
class ChangePasswordUseCase(private val userRepository: IUserRepository) {
    /**
     * No checks here: both passwords go to the repository unchanged, empty ones included.
     */
    suspend fun execute(oldPassword: String, newPassword: String) =
        userRepository.changePassword(oldPassword, newPassword)
}
