/*
 * Holds one calendar member as Gson reads it from a server response, matching fields to the
 * annotated JSON keys, and turns it into the stored Member entity. Most fields are nullable, while
 * memberId, calendarLink and createdDate are declared non-null.
 */
package com.cyrivik.calendar.people.data.model

import com.cyrivik.calendar.people.data.entity.Member
import com.cyrivik.calendar.people.data.entity.MemberPermissions
import com.cyrivik.calendar.people.data.entity.Role
import com.google.gson.annotations.SerializedName

data class MemberApiModel(
    @SerializedName("memberId")
    val memberId: String,
    @SerializedName("userId")
    val userId: String?,
    @SerializedName("name")
    val name: String?,
    @SerializedName("email")
    val email: String?,
    @SerializedName("imageLink")
    val imageLink: String?,
    @SerializedName("permissions")
    val permissions: MemberPermissions?,
    @SerializedName("role")
    val role: Role?,
    @SerializedName("calendarLink")
    val calendarLink: MemberCalendarLinkApiModel,
    @SerializedName("createdDate")
    val createdDate: String
){
    /**
     * Copies each field across unchanged, except that isConfirmed comes from the nested
     * calendarLink object and createdDate is stored as createDate.
     */
    fun toDbModel(): Member {
        return Member(
            memberId = memberId,
            userId = userId,
            name = name,
            email = email,
            imageLink = imageLink,
            permissions = permissions,
            role = role,
            isConfirmed = calendarLink.isConfirmed,
            createDate = createdDate
        )
    }
}
