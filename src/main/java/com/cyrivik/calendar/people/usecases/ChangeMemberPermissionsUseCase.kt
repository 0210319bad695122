/*
 * Changes one member's permissions in a calendar after two checks. The requested permissions must
 * differ from the member's current ones, and the calendar link from calendarRepository must allow
 * editing. Only then does it call the member repository's update, and it returns the requested
 * permissions. Any failed check stops the call with an exception.
 */
package com.cyrivik.calendar.people.usecases

import com.cyrivik.calendar.people.data.MemberRepository
import com.cyrivik.calendar.people.data.entity.MemberPermissions
import com.cyrivik.common.dependencies.calendarRepository
import com.cyrivik.common.usecases.UseCase

class ChangeMemberPermissionsUseCase(
    private val memberRepository: MemberRepository
) : UseCase<ChangeMemberPermissionsParam, MemberPermissions> {

    override suspend fun onExecute(parameter: ChangeMemberPermissionsParam): MemberPermissions {
        val (
            calendarId,
            member,
            permissions
        ) = parameter

        // The link is fetched before either check runs.
        val calendarLink = calendarRepository.getCalendarLink(calendarId)

        if(permissions == member.permissions) throw NoPermissionsToChange()
        // A null link, null link permissions or canEdit false all throw, because only an exact
        // true passes.
        if(calendarLink?.permissions?.canEdit != true) throw EditPermissionNotFound()

        memberRepository.updateMemberPermissions(calendarId, member, permissions)
        return permissions
    }
}
