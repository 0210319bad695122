package com.cyrivik.main.usecases

import com.cyrivik.user.UserRepository

/**
 * Use-case to logout the users account.
 */
class LogoutUseCase(private val userRepository: UserRepository) {
    /**
     * Logs the user out.
     *
     * @param [postRemoveLambda] An optional lambda handed to the repository's logout.
     */
    fun execute(postRemoveLambda: (() -> Unit)?) {
        // The first argument is always false here. The lambda is passed on as given, including
        // null.
        userRepository.logout(false, postRemoveLambda)
    }
}
