/*
 * Contract for reading upcoming reminders and reading or deleting one event's stored reminders.
 */
package com.cyrivik.common.reminder.model

import com.cyrivik.events.model.db.Reminder

interface IReminderRepository {
    fun getNextReminders(): List<Reminder>
    fun getDbReminders(eventId: String): List<Reminder>?
    fun deleteReminders(eventId: String)
}
