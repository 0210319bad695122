/*
 * Adds each given contact to the calendar as a member through the repository, one call per contact
 * in list order, using the calendar's default permissions or, when those are null, a
 * default-constructed Permissions.
 */
package com.cyrivik.calendar.invite.data.usercase

import com.cyrivik.calendar.invite.data.entity.Contact
import com.cyrivik.calendar.model.db.Calendar
import com.cyrivik.calendar.people.data.MemberRepository
import com.cyrivik.common.usecases.UseCase
import com.cyrivik.user.model.api.Permissions

class InviteUsersUseCase(
    private val memberRepository: MemberRepository,
) : UseCase<Pair<Calendar, List<Contact>>, Unit> {

    override suspend fun onExecute(parameter: Pair<Calendar, List<Contact>>) {

        val (calendar, contacts) = parameter

        contacts.forEach { contact ->
            memberRepository.createAndAddUser(
                calendar.calendarId,
                calendar.defaultPermissions ?: Permissions(),
                contact
            )
        }
    }
}
