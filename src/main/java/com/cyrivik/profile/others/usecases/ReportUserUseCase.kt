/*
 * Forwards a report against a user, with its reason, straight to the user repository.
 */
package com.cyrivik.profile.others.usecases

import com.cyrivik.user.IUserRepository

class ReportUserUseCase(private val userRepository: IUserRepository) {
    suspend fun execute(userId: String, reason: String) =
        userRepository.reportUser(userId, reason)
}
