/*
 * Request data for adding a member to a calendar with given permissions.
 */
package com.cyrivik.calendar.people.data.model

import com.cyrivik.user.model.api.Permissions

data class CreateMemberBody(
    val calendarId : String,
    val email : String,
    val name : String,
    val permissions: Permissions
)
