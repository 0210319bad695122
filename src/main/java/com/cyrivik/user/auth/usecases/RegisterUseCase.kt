/*
 * Registers a user through two repository calls, a check and then the account creation, and then
 * logs in through LoginUseCase to return the User.
 */
package com.cyrivik.user.auth.usecases

import com.cyrivik.common.usecases.UseCase
import com.cyrivik.user.IUserRepository
import com.cyrivik.user.model.User
import com.cyrivik.user.utils.CannotRegisterException

class RegisterUseCase(
    private val userRepo: IUserRepository,
    private val loginUseCase: LoginUseCase
) : UseCase<RegisterUseCaseInput, User> {

    override suspend fun onExecute(registerInput: RegisterUseCaseInput): User {
        val fullName = registerInput.fullName
        val email = registerInput.email
        val password = registerInput.password
        // The check must come before postRegister, and a false result throws
        // CannotRegisterException before any account is created.
        val checkCanRegister = userRepo.postCheckCanRegister(email)
        if (checkCanRegister) {
            userRepo.postRegister(email, password, fullName, true)
        } else throw CannotRegisterException

        // The same email and password log the new account in right away.
        val input = LoginInput(email, password)
        return loginUseCase.execute(input)
    }
}
