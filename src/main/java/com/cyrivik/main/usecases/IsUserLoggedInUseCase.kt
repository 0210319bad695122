package com.cyrivik.main.usecases

import com.cyrivik.user.IUserRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Use case for determining whether a user is logged in the app (or not).
 */
class IsUserLoggedInUseCase(private val userRepository: IUserRepository) {
    /**
     * @return Returns true when the user is logged in (i.e. a session exists), returns false otherwise
     */
    suspend fun execute(): Boolean {
        // The session lookup runs on the IO dispatcher, so this can be called from the main
        // thread.
        return withContext(Dispatchers.IO) {
            userRepository.getSession() != null
        }
    }
}
