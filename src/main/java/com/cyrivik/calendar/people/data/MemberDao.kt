/*
 * Reads and writes the members table through Room. upsert merges incoming members with stored rows
 * before a replacing insert, and getMembers feeds a paged list that puts owners first, then
 * confirmed members, then the oldest.
 */
package com.cyrivik.calendar.people.data

import androidx.paging.DataSource
import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import com.cyrivik.calendar.people.data.entity.Member
import com.cyrivik.calendar.people.data.entity.MemberPermissions

/**
 * Room Data Access Object for the members table.
 */
@Dao
interface MemberDao {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(vararg member: Member)

    /**
     * Each incoming member keeps its non-null fields and fills null ones from the stored row with
     * the same memberId, so a partial server response does not wipe saved data. The merge and
     * insert run in one transaction.
     */
    @Transaction
    fun upsert(calendarId : String? = null, vararg member: Member) {
        insert(*(member.map { member ->
            val existingMember = getMember(member.memberId)
            // When calendarId is passed, it overrides the stored value for every member in this
            // call.
            member.calendarId = calendarId ?: existingMember?.calendarId
            member.userId = member.userId  ?: existingMember?.userId
            member.name = member.name ?: existingMember?.name
            member.email = member.email ?: existingMember?.email
            member.imageLink = member.imageLink ?: existingMember?.imageLink
            // A member with no permissions in either source gets all four flags set to false, so
            // upsert never writes null permissions.
            member.permissions = member.permissions ?: existingMember?.permissions ?: MemberPermissions(false, false, false, false)
            member.role = member.role ?: existingMember?.role
            member
        }.toTypedArray()))
    }

    @Query("SELECT *  FROM members WHERE member_id = :memberId")
    fun getMember(memberId: String): Member?

    @Query("SELECT *  FROM members WHERE calendar_id = :calendarId and user_id = :userId")
    fun getMemberByUserId(calendarId: String, userId:String): Member?

    @Query("""SELECT *
                   FROM members
                   WHERE calendar_id = :calendarId
                   AND name LIKE '%'||:filter||'%'
                   ORDER BY permissions_is_owner DESC, is_confirmed DESC, created_date ASC
                   """)
    /**
     * The filter is wrapped in percent signs, so the default value matches every name.
     */
    fun getMembers(calendarId : String,
                     filter: String = "%"  // sql percent sign is wildcard. look for any query input
    ): DataSource.Factory<Int, Member>

    @Query("SELECT user_id FROM members where user_id IN (:userIds) AND calendar_id = :calendarId")
    fun selectInvitedMembers(calendarId: String, userIds: List<String>): List<String>

    @Query("DELETE FROM members WHERE calendar_id = :calendarId")
    fun delete(calendarId: String)

}
