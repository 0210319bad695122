/*
 * Returns the session account's user id, or null when no session account exists.
 */
package com.cyrivik.main.usecases

import com.cyrivik.user.IUserRepository

class GetUserIdUseCase(private val userRepo: IUserRepository) {

    suspend fun execute(): String? {
        return userRepo.getSessionAccount()?.userId
    }

}
