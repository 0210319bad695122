/*
 * Sends edited profile fields to the repository as account settings for the user ID held in
 * memory.
 */
package com.cyrivik.profile.edit

import com.cyrivik.main.usecases.GetMemoryUserIdUseCase
import com.cyrivik.user.IUserRepository
import com.cyrivik.user.auth.model.api.Profile

class UpdateMyProfileUseCase(
    private val userRepository: IUserRepository,
    private val getUserIDUseCase: GetMemoryUserIdUseCase,
) {
    suspend
    fun execute(profile: Profile) {
        val userId = getUserIDUseCase.execute()
        // With no stored user ID, nothing is sent and the call returns normally, so callers get no
        // signal that the update was skipped.
        userId?.let {
            userRepository.putAccountSettings(userId = userId, profile = profile)
        }

    }
}
