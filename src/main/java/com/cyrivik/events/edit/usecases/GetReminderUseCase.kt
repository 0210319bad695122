/*
 * Returns the stored reminders for the id given as parameter.
 */
package com.cyrivik.events.edit.usecases

import com.cyrivik.common.reminder.model.IReminderRepository
import com.cyrivik.common.usecases.UseCase
import com.cyrivik.events.model.db.Reminder

class GetReminderUseCase(private val reminderRepository: IReminderRepository) :
    UseCase<String, List<Reminder>?> {
    /**
     * The repository's result, including null, is returned as is, with no filtering or sorting.
     */
    override suspend fun onExecute(parameter: String): List<Reminder>? {
        return reminderRepository.getDbReminders(parameter)
    }
}
