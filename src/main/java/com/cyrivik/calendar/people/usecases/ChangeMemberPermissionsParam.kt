/*
 * Inputs for ChangeMemberPermissionsUseCase: the calendar id, the member to change and the
 * permissions to give; calendarLink is optional and defaults to null.
 */
package com.cyrivik.calendar.people.usecases

import com.cyrivik.calendar.link.model.db.CalendarLink
import com.cyrivik.calendar.people.data.entity.Member
import com.cyrivik.calendar.people.data.entity.MemberPermissions

data class ChangeMemberPermissionsParam(
    val calendarId: String,
    val member: Member,
    val permissions: MemberPermissions,
    val calendarLink: CalendarLink? = null
)
