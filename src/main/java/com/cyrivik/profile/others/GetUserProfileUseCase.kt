/*
 * Fetches another user's profile by id; the repository's result or exception passes straight
 * through.
 */
package com.cyrivik.profile.others

import com.cyrivik.user.IUserRepository
import com.cyrivik.user.model.api.OtherUserProfileApiModel

class GetUserProfileUseCase(private val userRepository: IUserRepository) {
    suspend fun execute(userId: String): OtherUserProfileApiModel =
        userRepository.getOtherUserProfile(userId)
}
