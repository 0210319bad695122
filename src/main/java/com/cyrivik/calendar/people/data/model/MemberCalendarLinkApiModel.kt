/*
 * Nested calendarLink object whose isConfirmed flag feeds Member.isConfirmed.
 */
package com.cyrivik.calendar.people.data.model

import com.google.gson.annotations.SerializedName

data class MemberCalendarLinkApiModel(
    @SerializedName("isConfirmed")
    val isConfirmed: Boolean
)
