/*
 * Singleton RegistrationException; one shared instance, so callers compare by identity.
 */
package com.cyrivik.user.utils

object LoginStepException : RegistrationException()
