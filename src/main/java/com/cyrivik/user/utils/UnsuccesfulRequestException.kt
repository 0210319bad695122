/*
 * Singleton RegistrationException, matched alongside the other registration singletons.
 */
package com.cyrivik.user.utils

object UnsuccesfulRequestException : RegistrationException()
