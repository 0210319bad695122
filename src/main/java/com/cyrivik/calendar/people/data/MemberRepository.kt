/*
 * Keeps a local database cache of a calendar's members in step with the remote member API. Paged
 * API results are upserted into the cache, which getMemberDataSource reads, and invalidate deletes
 * a calendar's cached rows so later reads reflect the server. Adding a new person takes two server
 * calls: create the member, then share the calendar with the returned id. Permission changes go to
 * the server first and only then to the cache. Most methods move their work onto the IO
 * dispatcher.
 */
package com.cyrivik.calendar.people.data

import com.cyrivik.calendar.invite.data.entity.Contact
import com.cyrivik.calendar.people.data.entity.Member
import com.cyrivik.calendar.people.data.entity.MemberPermissions
import com.cyrivik.calendar.people.data.entity.toMemberPermissions
import com.cyrivik.calendar.people.data.model.CreateMemberBody
import com.cyrivik.calendar.people.data.model.MemberApiModel
import com.cyrivik.calendar.people.data.model.SetOwnerBody
import com.cyrivik.calendar.people.data.model.ShareCalendarToUserBody
import com.cyrivik.common.BaseApp
import com.cyrivik.common.dependencies.memberApi
import com.cyrivik.user.model.api.Permissions
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Dispatchers.IO
import kotlinx.coroutines.withContext

class MemberRepository(application: BaseApp) {
    private val db = application.database

    suspend fun getRemoteMembers(
            calendarId: String,
            filter: String?,
            skipNumber: Int,
            pageSize: Int
    ): Int {
        return withContext(Dispatchers.IO) {
            val getMembersResponse =
                    memberApi.getPagedMembers(
                            calendarId,
                            allPermissions = false,
                            skipNumber = skipNumber,
                            q = filter,
                            resultsPerPage = pageSize
                    ).await()

            handleApiResponse(calendarId, getMembersResponse.users)
            // The result counts only this page, not the whole list; with pageSize 20 and 7 members
            // left after skipNumber, 7 is returned.
            getMembersResponse.users.size
        }
    }

    fun getMemberDataSource(calendarId: String, filter: String?) =
            db.memberDao().getMembers(calendarId, filter ?: "")

    suspend fun invalidate(calendarId: String) {
        withContext(IO) { db.memberDao().delete(calendarId) }
    }

    private fun handleApiResponse(calendarId: String, members: List<MemberApiModel>) {
        // The mapped rows are spread as varargs so one upsert call writes the whole page.
        val dbModels = members.map { it.toDbModel() }.toTypedArray()
        db.memberDao().upsert(calendarId, *dbModels)
    }

    suspend fun createAndAddUser(
            calendarId: String,
            defaultPermissions: Permissions,
            contact: Contact
    ) {
        withContext(IO) {
            val createMemberBody =
                    CreateMemberBody(
                            calendarId = calendarId,
                            email = contact.email ?: "",
                            name = contact.name ?: "",
                            permissions = defaultPermissions
                    )
            // The share call below needs the server-assigned memberId, so the member must be
            // created first.
            val member = memberApi.createMember(createMemberBody).await()

            memberApi
                    .addMemberToCalendar(
                            ShareCalendarToUserBody(
                                    calendarId,
                                    member.memberId,
                                    createMemberBody.permissions.toMemberPermissions()
                            )
                    )
                    .await()

            // The whole calendar's cache is cleared instead of inserting the new member, so the
            // next read refetches from the server.
            invalidate(calendarId)
        }
    }

    suspend fun removeMember(calendarId: String, memberId: String) =
            withContext(IO) { memberApi.removeMember(calendarId, memberId).await() }

    suspend fun setOwner(calendarId: String, memberId: String) =
            withContext(IO) {
                memberApi
                        .changeCalendarOwner(SetOwnerBody(calendarId, memberId))
                        .await()
            }

    suspend fun selectExistingMembers(calendarId: String, userIds: List<String>) =
            withContext(IO) { db.memberDao().selectInvitedMembers(calendarId, userIds) }

    suspend fun updateMemberPermissions(
            calendarId: String,
            member: Member,
            memberPermissions: MemberPermissions
    ) {
        // The server call comes first; if it throws, neither the passed member nor the cache is
        // changed.
        memberApi
                .addMemberToCalendar(
                        ShareCalendarToUserBody(calendarId, member.memberId, memberPermissions)
                )
                .await()

        // This mutates the caller's Member object in place before writing it back to the cache.
        member.permissions = memberPermissions
        db.memberDao().upsert(calendarId, member)
    }

    suspend fun getMember(calendarId: String, userId: String) =
            withContext(IO) { db.memberDao().getMemberByUserId(calendarId, userId) }
}
