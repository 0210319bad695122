/*
 * Turns a search string into contacts: blank input returns nothing; otherwise the user repository
 * is searched, and an empty result for a valid email yields one contact made from that email.
 */
package com.cyrivik.calendar.invite.data.usercase

import com.cyrivik.calendar.invite.data.entity.Contact
import com.cyrivik.common.usecases.UseCase
import com.cyrivik.common.utils.isValidEmail
import com.cyrivik.user.IUserRepository

class SearchUserUseCase(
    val userRepository: IUserRepository,
) : UseCase<String, List<Contact>> {

    override suspend fun onExecute(parameter: String): List<Contact> =
        if (parameter.isBlank()) {
            emptyList()
        } else with(userRepository) {
            searchUsers(parameter).run {
                // That contact has no id, and both its name and email are the query text.
                if (isEmpty() && isValidEmail(parameter))
                    listOf(
                        Contact(
                            name = parameter,
                            email = parameter
                        )
                    )
                else this
            }
        }
}
