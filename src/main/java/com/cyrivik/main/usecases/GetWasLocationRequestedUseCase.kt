package com.cyrivik.main.usecases

import com.cyrivik.common.usecases.UseCase
import com.cyrivik.user.UserRepository

/**
 * Simple use-case to determine whether location was already requested from the user.
 */
class GetWasLocationRequestedUseCase(private val userRepository: UserRepository) :
    UseCase<Unit, Boolean> {
    override suspend fun onExecute(parameter: Unit): Boolean {
        // Reads the flag stored by SetLocationRequestedValueUseCase; it does not check the
        // permission.
        return userRepository.wasLocationRequested
    }
}
