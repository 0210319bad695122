/*
 * Hands back the user id straight from the user repository.
 */
package com.cyrivik.main.usecases

import com.cyrivik.user.IUserRepository

class GetMemoryUserIdUseCase(private val userRepository: IUserRepository) {

    fun execute() =
        userRepository.getUserID()
}
