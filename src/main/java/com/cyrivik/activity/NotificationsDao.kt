/*
 * Room DAO for the cached notifications table: a paged, status-filtered read for the list, bulk
 * upsert by id, and single-row or table-wide updates of read state and status.
 */
package com.cyrivik.activity

import androidx.paging.DataSource
import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import com.cyrivik.activity.model.db.Notification

@Dao
interface NotificationsDao {

    /**
     * status is a LIKE pattern, so % and _ act as wildcards. Rows with NULL status never match,
     * and action_date sorts as text, descending.
     */
    @Query("SELECT * FROM notifications WHERE status LIKE :status ORDER BY action_date desc")
    fun getNotificationsAsDataSource(status: String): DataSource.Factory<Int, Notification>

    @Query("SELECT COUNT(*) FROM notifications")
    fun count(): Int

    /** Inserts the notifications, replacing existing rows with the same id */
    @JvmSuppressWildcards
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(user: Iterable<Notification>)

    /**
     * Room runs this default method in one transaction, so a failing batch leaves no partial
     * inserts.
     */
    @Transaction
    fun updateNotifications(list: List<Notification>) {
        insert(list)
    }

    @Query("DELETE FROM notifications")
    fun deleteAll()

    @Query("UPDATE notifications SET is_read = 1")
    fun markAllAsRead()

    @Query("SELECT COUNT(*) FROM notifications WHERE is_read = 0")
    fun getUnreadCount(): Int

    @Query("UPDATE notifications SET is_read = :hasBeenRead WHERE notification_id = :notificationId")
    fun setHasBeenRead(notificationId: String, hasBeenRead: Boolean)

    @Query("UPDATE notifications SET requiresRsvp = :updatedRequiresRsvp, status = :status WHERE notification_id = :notificationId")
    fun updateRequiresRsvp(notificationId: String, updatedRequiresRsvp: Boolean, status: String)

    @Query("UPDATE notifications SET status = :status WHERE notification_id = :notificationId")
    fun updateStatus(notificationId: String, status: String)
}
