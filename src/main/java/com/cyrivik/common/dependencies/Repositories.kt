/*
 * Holds the app's repositories as top-level properties that initRepos builds from the BaseApp, so
 * other code can reach them after startup. Each one uses Delegates.notNull, so reading it before
 * initRepos assigns it throws IllegalStateException. The calendar and event repositories share one
 * DbChangedListener. When reminders are synced, that listener re-enqueues the reminder scheduler.
 */
package com.cyrivik.common.dependencies

import androidx.work.ExistingWorkPolicy

import com.cyrivik.activity.NotificationRepository
import com.cyrivik.calendar.CalendarRepository
import com.cyrivik.calendar.invite.data.PeopleInviteRepository
import com.cyrivik.calendar.people.data.MemberRepository
import com.cyrivik.chat.ChatRepository
import com.cyrivik.common.BaseApp
import com.cyrivik.common.DbChangedListener
import com.cyrivik.common.FileRepository
import com.cyrivik.common.reminder.enqueueReminderScheduler
import com.cyrivik.common.reminder.model.ReminderRepository
import com.cyrivik.events.EventRepository
import com.cyrivik.events.S3Repository
import com.cyrivik.events.rsvp.RsvpRepository
import com.cyrivik.events.tickets.data.TicketsRepository
import com.cyrivik.main.repositories.LocationRepository
import com.cyrivik.main.repositories.SharedPreferencesRepository
import com.cyrivik.organisations.OrganisationRepository
import com.cyrivik.user.UserRepository

import kotlin.properties.Delegates

import timber.log.Timber

var organisationRepository: OrganisationRepository by Delegates.notNull()
var notificationsRepository: NotificationRepository by Delegates.notNull()
var calendarRepository: CalendarRepository by Delegates.notNull()
var memberRepository: MemberRepository by Delegates.notNull()
var eventRepository: EventRepository by Delegates.notNull()
var reminderRepository: ReminderRepository by Delegates.notNull()
var userRepository: UserRepository by Delegates.notNull()
var chatRepository: ChatRepository by Delegates.notNull()
var peopleInviteRepository: PeopleInviteRepository by Delegates.notNull()
var ticketsRepository: TicketsRepository by Delegates.notNull()
var rsvpRepository: RsvpRepository by Delegates.notNull()
var locationRepository: LocationRepository by Delegates.notNull()
var fileRepository: FileRepository by Delegates.notNull()
var s3Repository: S3Repository by Delegates.notNull()
var sharedPreferencesRepository: SharedPreferencesRepository by Delegates.notNull()

/**
 * Reads userApi, chatApi and s3Api, which are not assigned here. userRepository is assigned before
 * chatRepository because ChatRepository is constructed with it.
 */
fun initRepos(app: BaseApp) {
    // Reschedules reminder work whenever reminders have been synced to the database
    val dbChangedListener = object : DbChangedListener {
        override fun onRemindersSynced() {
            Timber.d("\n \n REMINDR: onRemindersSynced called!")
            // REPLACE cancels any existing unique work of the same name and enqueues new work, so
            // repeated syncs restart the scheduler rather than stacking jobs.
            enqueueReminderScheduler(ExistingWorkPolicy.REPLACE)
        }
    }
    // The calendar repository receives the listener at construction, whereas eventRepository gets
    // the same instance through a setter right after it is built.
    calendarRepository = CalendarRepository(
        application = app,
        dbChangedListener = dbChangedListener
    )
    organisationRepository = OrganisationRepository(app)
    notificationsRepository = NotificationRepository(app)
    memberRepository = MemberRepository(app)
    userRepository = UserRepository(app, app.database, userApi)
    eventRepository = EventRepository(app)
    eventRepository.setDbChangedListener(dbChangedListener)
    reminderRepository = ReminderRepository(app)
    peopleInviteRepository = PeopleInviteRepository()
    // Unlike the other repositories, this one comes from TicketsRepository.getInstance rather than
    // a constructor.
    ticketsRepository = TicketsRepository.getInstance(app)
    chatRepository = ChatRepository(userRepository, chatApi, chatNotificationsApi)
    rsvpRepository = RsvpRepository(app)
    locationRepository = LocationRepository(app)
    // Receives the application context rather than the BaseApp instance itself.
    fileRepository = FileRepository(app.applicationContext)
    s3Repository = S3Repository(s3Api)
    sharedPreferencesRepository = SharedPreferencesRepository(app)
}
