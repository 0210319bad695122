/*
 * Refreshes the signed-in user's profile on the IO dispatcher by fetching it and writing it back
 * through the same repository.
 */
package com.cyrivik.profile.own

import com.cyrivik.main.usecases.GetMemoryUserIdUseCase
import com.cyrivik.user.IUserRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class SyncMyProfileUseCase(
    private val userRepository: IUserRepository,
    private val getUserIDUseCase: GetMemoryUserIdUseCase
) {
    suspend fun execute() {
        return withContext(Dispatchers.IO) {
            val userId = getUserIDUseCase.execute()

            // Without an in-memory user id, the sync is skipped with no error.
            if(userId != null) {
                val profile = userRepository.getMyProfile(userId)
                userRepository.updateUserProfile(profile)
            }

        }
    }
}
