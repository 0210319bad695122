/*
 * Five singleton outcomes in a sealed class, so a when over them can be exhaustive without an else
 * branch.
 */
package com.cyrivik.user.auth.ui.utils

sealed class RegistrationResult {
    object Success : RegistrationResult()
    object CannotRegisterFailure : RegistrationResult()
    object LoginStepFailure : RegistrationResult()
    object CreateAccountStepFailure : RegistrationResult()

    object UnknownRegistrationError : RegistrationResult()
}
