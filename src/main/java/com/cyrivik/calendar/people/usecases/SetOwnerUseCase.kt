/*
 * Gives calendar ownership to exactly one selected member after a chain of checks on the caller's
 * calendar link and on that member. Each failure is thrown as its own exception. The checks run in
 * a fixed order, so the first rule that fails decides which exception the caller sees.
 */
package com.cyrivik.calendar.people.usecases

import com.cyrivik.calendar.link.model.db.CalendarLink
import com.cyrivik.calendar.people.data.MemberRepository
import com.cyrivik.calendar.people.usecases.model.VolatileMember
import com.cyrivik.common.usecases.CompletableUseCase

class SetOwnerUseCase(
    private val memberRepository: MemberRepository
) : CompletableUseCase<Triple<String, List<VolatileMember>, CalendarLink>> {

    override suspend fun onExecute(
        parameter: Triple<String, List<VolatileMember>, CalendarLink>
    ) {
        val (calendarId, selectedMembers, calendarLink) = parameter

        // isPersonal is nullable, and only an explicit true blocks here.
        if (calendarLink.isPersonal == true) {
            throw IsPersonalCalendar()
        }

        // Only an explicit false fails this check; a null isOwner passes.
        if (calendarLink.isOwner == false) {
            throw NotCalendarOwner()
        }

        // Null permissions fail this check the same way as canEdit being false.
        if (calendarLink.permissions?.canEdit != true) {
            throw EditPermissionNotFound()
        }

        if (selectedMembers.isEmpty()) {
            throw NoMembersSelected()
        }

        if (selectedMembers.size > 1) {
            throw MemberLimitReached()
        }

        if (!selectedMembers[0].hasFullPermission) {
            throw UserWithoutFullPermissions()
        }

        // The size checks above leave exactly one member, so this loop runs once, on
        // selectedMembers[0].
        selectedMembers.forEach { member ->
            val newOwnerId = member.userId

            if (!member.isConfirmed) {
                throw InvitationNotConfirmed()
            }

            // The member's userId, not its memberId, is passed as memberId.
            memberRepository.setOwner(
                calendarId = calendarId,
                memberId = newOwnerId
            )
        }
    }
}
