/*
 * Thin use case around the repository login call, so that callers such as RegisterUseCase can run
 * it through execute.
 */
package com.cyrivik.user.auth.usecases

import com.cyrivik.common.usecases.UseCase
import com.cyrivik.user.IUserRepository
import com.cyrivik.user.model.User

class LoginUseCase(
    private val userRepo: IUserRepository
) : UseCase<LoginInput, User> {

    /**
     * Passes the credentials straight to the repository.
     */
    override suspend fun onExecute(loginInput: LoginInput): User {
        // Repository errors propagate unchanged.
        return userRepo.login(loginInput.email, loginInput.password)
    }
}
