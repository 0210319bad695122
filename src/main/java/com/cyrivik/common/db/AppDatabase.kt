/*
 * Defines the Room database for calendars, users, events, tickets, RSVPs, notifications and
 * related entities, and hands out one shared instance of it. Callers go through getInstance, which
 * builds the database on first use under a class lock. It then checks whether the database file is
 * already on disk, to publish a created flag. DAO getters are generated by Room from the abstract
 * declarations. destroy closes and clears the shared instance, so the next getInstance call builds
 * a fresh one.
 */
package com.cyrivik.common.db

import android.content.Context
import androidx.annotation.VisibleForTesting
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import com.cyrivik.activity.NotificationsDao
import com.cyrivik.activity.model.db.Notification
import com.cyrivik.calendar.CalendarDao
import com.cyrivik.calendar.link.CalendarLinkDao
import com.cyrivik.calendar.link.model.db.CalendarLink
import com.cyrivik.calendar.model.db.Calendar
import com.cyrivik.calendar.people.data.MemberDao
import com.cyrivik.calendar.people.data.entity.Member
import com.cyrivik.calendar.search.db.SearchHint
import com.cyrivik.calendar.search.db.SearchHintsDao
import com.cyrivik.events.EventDao
import com.cyrivik.events.EventLinkDao
import com.cyrivik.events.ReminderDao
import com.cyrivik.events.model.db.Event
import com.cyrivik.events.model.db.EventLink
import com.cyrivik.events.model.db.Reminder
import com.cyrivik.events.rsvp.Rsvp
import com.cyrivik.events.rsvp.RsvpDao
import com.cyrivik.events.tickets.data.TicketDao
import com.cyrivik.events.tickets.data.entity.TicketStatus
import com.cyrivik.organisations.Organisation
import com.cyrivik.organisations.OrganisationDao
import com.cyrivik.user.UserDao
import com.cyrivik.user.model.User

/**
 * Raising version without a migration path from the stored version lets the destructive fallback
 * in buildDatabase recreate the tables.
 */
@Database(
    entities = [Calendar::class, User::class, CalendarLink::class, Event::class, EventLink::class, Notification::class,
        TicketStatus::class, Rsvp::class, Organisation::class, SearchHint::class, Reminder::class, Member::class],
    version = 15
)
abstract class AppDatabase : RoomDatabase() {

    abstract fun calendarDao(): CalendarDao

    abstract fun userDao(): UserDao

    abstract fun calendarLinkDao(): CalendarLinkDao

    abstract fun eventDao(): EventDao

    abstract fun eventLinkDao(): EventLinkDao

    abstract fun notificationDao(): NotificationsDao

    abstract fun ticketDao(): TicketDao

    abstract fun rsvpDao(): RsvpDao

    abstract fun organisationDao(): OrganisationDao

    abstract fun searchHintsDao(): SearchHintsDao

    abstract fun reminderDao(): ReminderDao

    abstract fun memberDao(): MemberDao

    /**
     * Has no value until the file check finds the database on disk, and is only ever set to true.
     */
    private val mIsDatabaseCreated = MutableLiveData<Boolean>()

    fun getDatabaseCreated(): LiveData<Boolean> {
        return mIsDatabaseCreated
    }

    private fun updateDatabaseCreated(context: Context) {
        // Building does not create the file, so on a first run this check fails and observers see
        // no value.
        if (context.getDatabasePath(DATABASE_NAME).exists()) {
            setDatabaseCreated()
        }
    }

    private fun setDatabaseCreated() {
        // postValue works from any thread, and observers receive the value later on the main
        // thread.
        mIsDatabaseCreated.postValue(true)
    }

    @VisibleForTesting
    fun destroy() {
        // Acts on the companion's shared instance rather than on this object, so any instance can
        // close and clear the singleton.
        sInstance?.close()
        sInstance = null
    }

    companion object {
        private var sInstance: AppDatabase? = null

        @VisibleForTesting
        val DATABASE_NAME = "allcal-db"

        fun getInstance(context: Context): AppDatabase {
            if (sInstance == null) {
                synchronized(AppDatabase::class.java) {
                    if (sInstance == null) {
                        // Uses the application context so the long-lived singleton does not hold
                        // the caller's context; the second null check inside the lock stops two
                        // threads from both building.
                        sInstance = buildDatabase(context.applicationContext)
                        sInstance!!.updateDatabaseCreated(context.applicationContext)
                    }
                }
            }
            return sInstance!!
        }

        /**
         * Build the database. [Builder.build] only sets up the database configuration and
         * creates a new instance of the database.
         * The SQLite database is only created when it's accessed for the first time.
         */
        private fun buildDatabase(appContext: Context): AppDatabase {
            // When no migration covers the step from the file's version to 15, Room drops and
            // recreates all tables, losing stored rows.
            return Room.databaseBuilder(appContext, AppDatabase::class.java, DATABASE_NAME)
                .fallbackToDestructiveMigration()
                .build()
        }
    }
}
