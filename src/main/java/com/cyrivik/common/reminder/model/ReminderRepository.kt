/*
 * Backs the reminder scheduler: upcoming reminders come from the event repository, while per-event
 * reads and deletes go straight to the database's reminder DAO.
 */
package com.cyrivik.common.reminder.model

import com.cyrivik.common.BaseApp
import com.cyrivik.common.db.AppDatabase
import com.cyrivik.common.dependencies.eventRepository
import com.cyrivik.events.EventRepository
import com.cyrivik.events.model.db.Reminder

import timber.log.Timber

class ReminderRepository(
    application: BaseApp,
    private val eventRepo: EventRepository = eventRepository
) : IReminderRepository{
    private val db: AppDatabase = application.database

    /**
     * Only non-personal reminders are returned; ReminderHelper takes the first entry's fire date
     * as the alarm time.
     */
    override fun getNextReminders(): List<Reminder> {
        val reminders = eventRepo.getNextNonPersonalReminders()
        Timber.d("REMINDR: I received the following reminders from DB: $reminders \n")
        return reminders
    }

    override fun getDbReminders(eventId: String): List<Reminder>? {
        return db.reminderDao().getEventReminders(eventId)
    }

    override fun deleteReminders(eventId: String){
        db.reminderDao().deleteEventReminders(eventId)
    }
}
