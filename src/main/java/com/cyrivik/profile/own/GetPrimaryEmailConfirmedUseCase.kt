/*
 * Tells whether the session user's primary email is confirmed, loading that user on the IO
 * dispatcher.
 */
package com.cyrivik.profile.own

import com.cyrivik.user.IUserRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class GetPrimaryEmailConfirmedUseCase(
    private val userRepository: IUserRepository
) {
    suspend fun execute(): Boolean =
        withContext(Dispatchers.IO) {
            // Needs a session: a null one throws NullPointerException.
            val userId = userRepository.getSession()!!.userId
            val user = userRepository.getUser(userId)
            val emails = user.emails
            // A missing email list, no primary entry or a null confirmed flag each give false.
            val primaryEmailConfirmed =
                emails?.find { it.isPrimary == true }?.isConfirmed ?: false
            primaryEmailConfirmed
        }
}
