/*
 * Singleton RegistrationException; being one shared object, its stack trace is captured only once.
 */
package com.cyrivik.user.utils

object CannotRegisterException : RegistrationException()
