/*
 * Returns the user token from the user repository as is; the result may be null.
 */
package com.cyrivik.main.usecases

import com.cyrivik.user.IUserRepository

class GetAuthTokenUseCase(
    private val userRepository: IUserRepository
) {
    fun execute(): String? = userRepository.getUserToken()
}
