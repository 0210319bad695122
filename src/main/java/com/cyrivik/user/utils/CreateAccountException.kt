/*
 * Singleton RegistrationException, matchable with an is check or identity comparison.
 */
package com.cyrivik.user.utils

object CreateAccountException : RegistrationException()
