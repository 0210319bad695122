/*
 * Room data access for calendar links, the per-user rows tying a user to calendars, and for the
 * calendars reached through them. Link reads skip rows whose last_action_type is "delete", and
 * most calendar reads keep only "create" or "update" rows, ordered by the order column. The two
 * default methods run as transactions: invalidateMyCalendars removes the user's calendars before
 * clearing links, and upsert reads stored links, merges incoming values through updateLink, then
 * writes everything through the REPLACE insert.
 */
package com.cyrivik.calendar.link

import androidx.lifecycle.LiveData
import androidx.paging.DataSource
import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import com.cyrivik.calendar.link.model.db.CalendarLink
import com.cyrivik.calendar.model.db.Calendar

@Dao
interface CalendarLinkDao {

    @Transaction
    fun invalidateMyCalendars(userId: String) {
        // This must run first because it finds the calendars through the user's links; deleting
        // the links first would leave those calendars behind.
        deleteRelatedCalendars(userId)
        // Removes the links of every user, not only those of userId.
        deleteAll()
    }

    @Query("""
        SELECT *
            FROM calendar_links
            WHERE last_action_type != "delete"
            """)
    fun getAllCalendarLinks(): List<CalendarLink>

    /**
     * A row conflicting on a key or unique constraint is replaced as a whole row, which is how
     * upsert stores its merged links.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(calendarLinks: List<CalendarLink>)

    @Query("""
        SELECT *
            FROM calendar_links
            WHERE last_action_type != "delete"
            AND calendar_id = :calendarId""")
    /**
     * Returns null when no live link exists for the id; if several match, Room returns the first
     * row.
     */
    fun getCalendarLink(calendarId: String): CalendarLink?

    @Query("""
        SELECT *
            FROM calendar_links
            WHERE last_action_type != "delete"
            AND calendar_id = :calendarId""")
    /**
     * Observable form of getCalendarLink; it emits null while no matching row exists.
     */
    fun getCalendarLinkLive(calendarId: String): LiveData<CalendarLink>

    @Delete
    fun delete(calendarLinks: List<CalendarLink>)

    @Delete
    fun delete(vararg calendarLink: CalendarLink)

    @Query("DELETE FROM calendar_links")
    fun deleteAll()

    /**
     * The second branch takes the action dates of the user's links that are not marked "delete".
     * MAX over no rows gives null.
     */
    @Query("""SELECT MAX(AD.act_date)
                    FROM (SELECT calendars.action_date AS act_date
                            FROM calendars
                            WHERE calendars.calendar_id IN (SELECT calendar_id
                                                            FROM calendar_links
                                                            WHERE calendar_links.user_id = :userId)
                            AND (calendars.last_action_type == "create" OR calendars.last_action_type == "update")
                          UNION ALL
                          SELECT calendar_links.action_date AS act_date
                            FROM calendar_links
                            WHERE calendar_links.user_id = :userId
                            AND calendar_links.last_action_type != "delete")
                            AS AD""")
    /**
     * The first branch takes action dates of created or updated calendars linked to the user, and
     * its link subquery does not exclude links marked "delete".
     */
    fun loadLastActionDate(userId: String?): LiveData<String?>

    @Query("""SELECT MAX(AD.act_date)
                    FROM (SELECT calendars.action_date AS act_date
                            FROM calendars
                             WHERE calendars.calendar_id IN (SELECT calendar_id
                                                             FROM calendar_links
                                                             WHERE calendar_links.user_id = :userId)
                            AND (calendars.last_action_type == "create" OR calendars.last_action_type == "update")
                          UNION ALL
                          SELECT calendar_links.action_date AS act_date
                            FROM calendar_links
                            WHERE calendar_links.user_id = :userId
                            AND calendar_links.last_action_type != "delete") AS AD""")
    /**
     * Same query as loadLastActionDate but blocking on the calling thread; a null userId matches
     * no rows because = with NULL is never true, so the result is null.
     */
    fun loadLastActionDateSync(userId: String?): String?


    @Query("""
        SELECT *
        FROM calendars
        WHERE calendars.calendar_id IN (
            SELECT calendar_id
            FROM calendar_links
            WHERE calendar_links.user_id = :userId
            AND calendar_links.can_add = 1)
        ORDER BY `order` ASC
        """)
    /**
     * Only calendars whose link for this user has can_add set; unlike the followed queries, it
     * does not filter on last_action_type.
     */
    fun loadAllLinkableCalendars(userId: String): LiveData<List<Calendar>>

    @Query("""
        SELECT * , 1
        AS is_followed
        FROM calendars
        WHERE calendars.calendar_id IN (
            SELECT calendar_id
            FROM calendar_links
            WHERE calendar_links.user_id = :userId)
        AND (calendars.last_action_type == "create" OR calendars.last_action_type == "update")
        ORDER BY `order` ASC
        """)
    /**
     * Each row gets a constant is_followed of 1 because every calendar here comes from the user's
     * links; the factory lets a paged list load the result in position-keyed pages.
     */
    fun getAllFollowedCalendarsDataSource(userId: String): DataSource.Factory<Int, Calendar>

    @Query("""
        SELECT * , 1
        AS is_followed
        FROM calendars
        WHERE calendars.name LIKE :searchQuery AND calendars.calendar_id IN (
            SELECT calendar_id
            FROM calendar_links
            WHERE calendar_links.user_id = :userId)
            AND (calendars.last_action_type == "create" OR calendars.last_action_type == "update")
        ORDER BY `order` ASC
        """)
    /**
     * searchQuery is a LIKE pattern, so callers supply the wildcards, for example "%work%" for
     * names containing work; the default "%" matches every non-null name.
     */
    fun getAllFollowedCalendarsList(userId: String,
                                    searchQuery: String = "%"): List<Calendar>

    @Query("""
        SELECT * , 1
        AS is_followed
        FROM calendars
        WHERE calendars.calendar_id IN (
            SELECT calendar_id
            FROM calendar_links
            WHERE calendar_links.user_id = :userId)
             AND (calendars.last_action_type == "create" OR calendars.last_action_type == "update")
        ORDER BY `order` ASC
        """)
    fun getAllFollowedCalendarsLiveData(userId: String) : LiveData<List<Calendar>>


    @Query("""
        SELECT * , 1
        AS is_followed
        FROM calendars
        WHERE calendars.calendar_id IN (
            SELECT calendar_id
            FROM calendar_links
            WHERE calendar_links.user_id = :userId
            AND (calendar_links.can_add = 1 OR calendar_links.is_owner = 1)
        )
             AND (calendars.last_action_type == "create" OR calendars.last_action_type == "update")
             AND (calendars.visibility != "public" )
        ORDER BY `order` ASC
        """)
    /**
     * Calendars the user owns or may add to, leaving out those whose visibility is "public".
     */
    fun getMyCalendarsWithAddPermissions(userId: String): List<Calendar>

    @Query("""
        SELECT * , 1
        AS is_followed
        FROM calendars
        WHERE calendars.calendar_id IN (
            SELECT calendar_id
            FROM calendar_links
            WHERE calendar_links.user_id = :userId
            AND (calendar_links.can_add = 1 OR calendar_links.is_owner = 1)
        )
             AND (calendars.last_action_type == "create" OR calendars.last_action_type == "update")
             AND (calendars.visibility == "public" )
        ORDER BY `order` ASC
        """)
    /**
     * Complements getMyCalendarsWithAddPermissions; a calendar with null visibility is in neither
     * list, since both comparisons with NULL fail.
     */
    fun getPublicCalendarsWithAddPermissions(userId: String): List<Calendar>


    @Query("""
        SELECT calendar_id
            FROM calendar_links
            WHERE calendar_links.user_id = (SELECT user_id FROM users LIMIT 1)
            AND is_personal = 1""")
    /**
     * The user comes from whatever row users returns first with LIMIT 1; if that user has several
     * personal links, the first row is returned.
     */
    fun getPersonalCalendarId(): String


    @Query("""DELETE
                    FROM calendars
                    WHERE calendar_id IN (
                                        SELECT calendar_id
                                        FROM calendar_links
                                        WHERE calendar_links.user_id = :userId)""")
    /**
     * Deletes every calendar linked to the user, even if links of other users also point to it;
     * the links themselves stay.
     */
    fun deleteRelatedCalendars(userId: String)

    @Query("SELECT * FROM calendar_links where calendar_id IN (:calendarIds)")
    fun selectAllWithIds(calendarIds: List<String>): List<CalendarLink>

    // Merges incoming links into stored ones, then inserts the links not stored yet
    @Transaction
    fun upsert(calendarLinks: Iterable<CalendarLink>) {
        // Stored and incoming links are paired by calendarId alone, without comparing user ids.
        val toUpdateList: List<CalendarLink> = selectAllWithIds(calendarLinks.map { it.calendarId })
            .map {item ->
                val newItem = calendarLinks.find {
                    it.calendarId == item.calendarId
                } as CalendarLink
                // The stored row is changed in place, so any field the incoming link leaves null
                // keeps its stored value.
                item.updateLink(newItem)
                item
            }
        insert(toUpdateList)
        // Writes only incoming links whose calendarId had no stored row; for example, incoming A
        // and B with A stored gives a merged A and a plain B.
        insert(calendarLinks.filterNot { item -> toUpdateList.any { item.calendarId == it.calendarId } })
    }

}

// Keeps the current value wherever the new link has none
private fun CalendarLink.updateLink(newLink: CalendarLink) {
    // calendarId is never changed here, so a merged row keeps the key it was matched on.
    isOwner = newLink.isOwner ?: isOwner
    isPersonal = newLink.isPersonal ?: isPersonal
    lastActionType = newLink.lastActionType ?: lastActionType
    actionDate = newLink.actionDate ?: actionDate
    permissions = newLink.permissions ?: permissions
}
