/*
 * Loads one calendar's filtered members from the server when the base boundary callback asks for
 * them. The first page starts at offset zero and later pages start at the given position.
 */
package com.cyrivik.calendar.people.data

import com.cyrivik.calendar.people.data.entity.Member
import com.cyrivik.common.data.paging.PositionalCoroutineBoundaryCallback

internal class MemberPagingCallback(
        val calendarId: String,
        val filter: String?,
        val memberRepository: MemberRepository) : PositionalCoroutineBoundaryCallback<Member>(pageSize = PAGE_SIZE) {

    override suspend fun getInitialPage(pageSize: Int): Int {
        return memberRepository.getRemoteMembers(calendarId, filter, 0, pageSize)
    }

    override suspend fun getPage(position: Int): Int {
        return memberRepository.getRemoteMembers(calendarId, filter, position, pageSize)
    }

}
