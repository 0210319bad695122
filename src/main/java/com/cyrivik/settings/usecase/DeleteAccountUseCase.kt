/*
 * Deletes the current account by user ID, awaits the server reply, then logs out; any failure is
 * logged at debug level and rethrown.
 */
package com.cyrivik.settings.usecase

import com.cyrivik.user.IUserRepository
import timber.log.Timber

class DeleteAccountUseCase constructor(private val userRepository: IUserRepository) {

    suspend fun execute() {
        try {
            val userID = userRepository.getUserID() ?: throw NoUserIDThrowable()
            val response = userRepository.deleteAccountAsync(userID).await()
            // Logout runs whatever the HTTP status.
            userRepository.logout(response.isSuccessful)
        } catch (t: Throwable) {
            Timber.d("Failed to delete account! ${t.message}")
            throw t
        }
    }
}
