package com.cyrivik.calendar.people.data.model

import com.cyrivik.calendar.people.data.entity.MemberPermissions

//This class is used to define a JSON Body to send it to server
data class ShareCalendarToUserBody(
    val calendarId : String,
    val memberId : String,
    val permissions: MemberPermissions
)
