/*
 * Removes the selected members from a calendar, with one repository call per member. Before each
 * removal it checks that the selection is not empty and that the caller's calendar link allows the
 * change.
 */
package com.cyrivik.calendar.people.usecases

import com.cyrivik.calendar.link.model.db.CalendarLink
import com.cyrivik.calendar.people.data.MemberRepository
import com.cyrivik.calendar.people.usecases.model.VolatileMember
import com.cyrivik.common.usecases.CompletableUseCase

class RemoveMembersUseCase(
    private val memberRepository: MemberRepository
) : CompletableUseCase<Triple<String, List<VolatileMember>, CalendarLink>> {

    override suspend fun onExecute(
        parameter: Triple<String, List<VolatileMember>, CalendarLink>
    ) {
        val (calendarId, selectedMembers, calendarLink) = parameter

        if (selectedMembers.isEmpty()) {
            throw NoMembersSelected()
        }

        // The checks run inside the loop, so members ahead of a failing one are already removed
        // when the exception is thrown: with [A, self], A is removed and then CantRemoveYourself
        // is thrown.
        selectedMembers.forEach { member ->
            if (member.userId == calendarLink.userId) {
                throw CantRemoveYourself()
            }

            // Null permissions count as having no edit permission.
            if (calendarLink.permissions?.canEdit != true) {
                throw EditPermissionNotFound()
            }

            memberRepository.removeMember(
                calendarId = calendarId,
                memberId = member.memberId
            )
        }
    }
}
