/*
 * Room access object for the users table. Writes replace conflicting rows, and upsert merges each
 * incoming user with the stored one inside a single transaction before writing. Reads without
 * LiveData run synchronously, while the LiveData queries are refreshed by Room when the table
 * changes.
 */
package com.cyrivik.user

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import com.cyrivik.user.model.User

@Dao
interface UserDao {

    /**
     * REPLACE overwrites a conflicting row instead of failing, and upsert relies on this.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(vararg user: User)

    // Null fields keep the stored value; contact, description and privacy are always taken from the new user
    @Transaction
    fun upsert(vararg user: User) {
        insert(*user.map {
            // When no row is stored, the user merges with itself and is written as given, except
            // that a null contact or privacy becomes an object whose fields are all null.
            val existing = selectUser(it.userId) ?: it
            // Example: a stored name A with an incoming null name and email b gives name A and
            // email b; hasUpdatedProfile always comes from the incoming user.
            existing.copy(
                name = it.name ?: existing.name,
                email = it.email ?: existing.email,
                loginToken = it.loginToken ?: existing.loginToken,
                imageLink = it.imageLink ?: existing.imageLink,
                status = it.status ?: existing.status,
                timezone = it.timezone ?: existing.timezone,
                role = it.role ?: existing.role,
                socialId = it.socialId ?: existing.socialId,
                socialProvider = it.socialProvider ?: existing.socialProvider,
                temperatureScale = it.temperatureScale ?: existing.temperatureScale,
                emails = it.emails ?: existing.emails,
                lastKnownLocation = it.lastKnownLocation ?: existing.lastKnownLocation,
                contact = User.Contact(
                    phoneNumber = it.contact?.phoneNumber,
                    facebook = it.contact?.facebook,
                    linkedIn = it.contact?.linkedIn
                ),
                description = it.description,
                privacy = User.Privacy(
                    email = it.privacy?.email,
                    phoneNumber = it.privacy?.phoneNumber,
                    linkedIn = it.privacy?.linkedIn,
                    facebook = it.privacy?.facebook
                ),
                hasUpdatedProfile = it.hasUpdatedProfile
            )
        }.toTypedArray())
    }

    @Query("DELETE FROM users")
    fun deleteAll()

    /**
     * LIMIT 1 has no ORDER BY, so when there are several rows the query does not fix which one is
     * returned.
     */
    @Query("SELECT * FROM users LIMIT 1")
    fun loadFirstUser(): User?

    @Query("SELECT * FROM users WHERE user_id = :userId")
    fun load(userId: String): LiveData<User>

    /**
     * Same query as loadFirstUser, but it emits null while the table is empty.
     */
    @Query("SELECT * FROM users LIMIT 1")
    fun observeFirstUser(): LiveData<User?>

    @Query("SELECT * FROM users WHERE user_id = :userId")
    fun selectUser(userId: String): User?
}
