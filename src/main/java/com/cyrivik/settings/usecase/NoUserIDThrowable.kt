/*
 * Thrown by DeleteAccountUseCase when the repository returns no user ID.
 */
package com.cyrivik.settings.usecase

internal class NoUserIDThrowable : Throwable("Could not retrieve user id")
