/*
 * Looks up one member of a calendar from a pair of calendar id then member id. A null result from
 * the repository becomes a MemberNotFound exception, so callers never get null.
 */
package com.cyrivik.calendar.people.usecases

import com.cyrivik.calendar.people.data.MemberRepository
import com.cyrivik.calendar.people.data.entity.Member
import com.cyrivik.common.usecases.UseCase

class GetMemberUseCase(
    private val memberRepository: MemberRepository
) : UseCase<Pair<String, String>, Member> {

    override suspend fun onExecute(parameter: Pair<String, String>): Member {
        // Both ids are Strings, so a pair in the wrong order still compiles.
        val (calendarId, memberId) = parameter

        return memberRepository.getMember(calendarId, memberId)
            ?: throw MemberNotFound()
    }
}
