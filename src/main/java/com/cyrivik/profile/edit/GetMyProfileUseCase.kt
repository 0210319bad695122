/*
 * Loads the full User record for the user ID held in memory by asking the repository for that ID.
 */
package com.cyrivik.profile.edit

import com.cyrivik.main.usecases.GetMemoryUserIdUseCase
import com.cyrivik.user.IUserRepository
import com.cyrivik.user.model.User

class GetMyProfileUseCase(
    private val userRepository: IUserRepository,
    private val getUserIDUseCase: GetMemoryUserIdUseCase,
) {
    suspend fun execute(): User {
        // Throws a NullPointerException when no user ID is held.
        val userID = getUserIDUseCase.execute()!!
        return userRepository.getUser(userID)
    }
}
