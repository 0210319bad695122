/*
 * Sealed base; subclasses stay in this package and module, so when-checks can be exhaustive.
 */
package com.cyrivik.user.utils

sealed class RegistrationException : Exception()
