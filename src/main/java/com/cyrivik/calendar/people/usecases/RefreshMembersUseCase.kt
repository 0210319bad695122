/*
 * Invalidates the member repository's data for the string passed as the parameter, and returns
 * nothing.
 */
package com.cyrivik.calendar.people.usecases

import com.cyrivik.calendar.people.data.MemberRepository
import com.cyrivik.common.usecases.UseCase

class RefreshMembersUseCase(
    private val memberRepository: MemberRepository
) : UseCase<String, Unit> {

    override suspend fun onExecute(parameter: String) {
        memberRepository.invalidate(parameter)
    }
}
