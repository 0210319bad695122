/*
 * Removes from search results everyone already a member of the calendar, by asking the repository
 * which result ids exist there, and anyone whose email is already on the pending invite list.
 */
package com.cyrivik.calendar.invite.data.usercase

import com.cyrivik.calendar.invite.data.entity.Contact
import com.cyrivik.calendar.people.data.MemberRepository
import com.cyrivik.common.usecases.UseCase

class InviteUserSortingUseCase(
    private val memberRepository: MemberRepository,
) : UseCase<Triple<String, List<Contact>, List<Contact>>, List<Contact>> {

    override suspend fun onExecute(
        parameter: Triple<String, List<Contact>, List<Contact>>,
    ): List<Contact> {

        val (calendarId, searchQueryResult, oldInviteList) = parameter

        // Null ids are dropped from this query; contacts lacking an id or an email always pass the
        // matching filter below.
        val existingMemberIds = memberRepository.selectExistingMembers(
            calendarId = calendarId,
            userIds = searchQueryResult.mapNotNull { it.id }
        )

        /*Filter out all the users which are already present in the calendar*/
        return searchQueryResult
            .filterNot { contact -> existingMemberIds.any { it == contact.id } }
            .filterNot { contact -> contact.email != null && oldInviteList.any { contact.email == it.email } }
    }
}
