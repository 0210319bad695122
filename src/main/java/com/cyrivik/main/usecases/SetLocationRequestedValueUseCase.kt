package com.cyrivik.main.usecases

import com.cyrivik.common.usecases.UseCase
import com.cyrivik.user.UserRepository

/**
 * Simple use-case which stores whether location was already requested or not.
 */
class SetLocationRequestedValueUseCase(private val userRepository: UserRepository) :
    UseCase<Boolean, Unit> {
    override suspend fun onExecute(parameter: Boolean) {
        // Overwrites the stored flag; passing false marks location as not yet requested.
        userRepository.wasLocationRequested = parameter
    }
}
